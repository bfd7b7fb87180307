/*
 * Builds ProfileViewModel instances for Dagger from six dependencies: four repositories (user,
 * session, language, content group), a PostUserUseCase and an ObserveSessionDetail. The
 * constructor or create keeps one provider per dependency. get pulls a value from each provider
 * and hands them to newInstance, which calls the ProfileViewModel constructor. The stored
 * providers are the only state, and nothing is resolved until get runs.
 */
package com.melnelix.ui.profile;

import com.melnelix.data.repositories.ContentGroupRepository;
import com.melnelix.data.repositories.LanguageRepository;
import com.melnelix.data.repositories.SessionRepository;
import com.melnelix.data.repositories.UserRepository;
import com.melnelix.domain.observers.ObserveSessionDetail;
import com.melnelix.domain.usecases.PostUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * Each provider field is final and set once in the constructor. It is asked for a value only
   * when get runs, not when the factory is built.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PostUserUseCase> postUserUseCaseProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<LanguageRepository> languageRepositoryProvider;

  private final Provider<ContentGroupRepository> contentGroupRepositoryProvider;

  private final Provider<ObserveSessionDetail> observeSessionDetailProvider;

  public ProfileViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<PostUserUseCase> postUserUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<ContentGroupRepository> contentGroupRepositoryProvider,
      Provider<ObserveSessionDetail> observeSessionDetailProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.postUserUseCaseProvider = postUserUseCaseProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.contentGroupRepositoryProvider = contentGroupRepositoryProvider;
    this.observeSessionDetailProvider = observeSessionDetailProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Every call makes a fresh ProfileViewModel. The providers are asked in argument order, so a
    // provider that throws stops construction before later providers are consulted.
    return newInstance(userRepositoryProvider.get(), postUserUseCaseProvider.get(), sessionRepositoryProvider.get(), languageRepositoryProvider.get(), contentGroupRepositoryProvider.get(), observeSessionDetailProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static ProfileViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<PostUserUseCase> postUserUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<ContentGroupRepository> contentGroupRepositoryProvider,
      Provider<ObserveSessionDetail> observeSessionDetailProvider) {
    return new ProfileViewModel_Factory(userRepositoryProvider, postUserUseCaseProvider, sessionRepositoryProvider, languageRepositoryProvider, contentGroupRepositoryProvider, observeSessionDetailProvider);
  }

  /**
   * Lets a caller that already holds the six dependencies build the view model without going
   * through providers.
   */
  public static ProfileViewModel newInstance(UserRepository userRepository,
      PostUserUseCase postUserUseCase, SessionRepository sessionRepository,
      LanguageRepository languageRepository, ContentGroupRepository contentGroupRepository,
      ObserveSessionDetail observeSessionDetail) {
    return new ProfileViewModel(userRepository, postUserUseCase, sessionRepository, languageRepository, contentGroupRepository, observeSessionDetail);
  }
}
