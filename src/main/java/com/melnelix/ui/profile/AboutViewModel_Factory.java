/*
 * Builds AboutViewModel instances for Dagger. The constructor or create stores three providers.
 * Each get call pulls a user, a media and a session repository from them and passes them to
 * newInstance, which calls the AboutViewModel constructor.
 */
package com.melnelix.ui.profile;

import com.melnelix.data.repositories.MediaRepository;
import com.melnelix.data.repositories.SessionRepository;
import com.melnelix.data.repositories.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutViewModel_Factory implements Factory<AboutViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public AboutViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public AboutViewModel get() {
    // Providers are read on every call, in constructor argument order, so each get returns a new
    // AboutViewModel. Whether the repositories inside are shared depends on how the providers are
    // scoped.
    return newInstance(userRepositoryProvider.get(), mediaRepositoryProvider.get(), sessionRepositoryProvider.get());
  }

  public static AboutViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new AboutViewModel_Factory(userRepositoryProvider, mediaRepositoryProvider, sessionRepositoryProvider);
  }

  /**
   * Builds directly from repositories already in hand, skipping the providers.
   */
  public static AboutViewModel newInstance(UserRepository userRepository,
      MediaRepository mediaRepository, SessionRepository sessionRepository) {
    return new AboutViewModel(userRepository, mediaRepository, sessionRepository);
  }
}
