/*
 * Builds UpdateMediaInFavoritesUseCaseImpl objects from the same two providers as the basket
 * factory, session repository and media repository, wired the same way. create returns a new
 * factory, and get resolves both providers and passes them to newInstance, which calls the
 * constructor.
 */
package com.melnelix.domain.impl.usecases;

import com.melnelix.data.repositories.MediaRepository;
import com.melnelix.data.repositories.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateMediaInFavoritesUseCaseImpl_Factory implements Factory<UpdateMediaInFavoritesUseCaseImpl> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  public UpdateMediaInFavoritesUseCaseImpl_Factory(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider) {
    // The providers are kept unresolved, so the repositories are looked up on each get call rather
    // than once at construction.
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  @Override
  public UpdateMediaInFavoritesUseCaseImpl get() {
    // Session is fetched before media, and every call yields a separate
    // UpdateMediaInFavoritesUseCaseImpl.
    return newInstance(sessionRepositoryProvider.get(), mediaRepositoryProvider.get());
  }

  public static UpdateMediaInFavoritesUseCaseImpl_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider) {
    return new UpdateMediaInFavoritesUseCaseImpl_Factory(sessionRepositoryProvider, mediaRepositoryProvider);
  }

  public static UpdateMediaInFavoritesUseCaseImpl newInstance(SessionRepository sessionRepository,
      MediaRepository mediaRepository) {
    return new UpdateMediaInFavoritesUseCaseImpl(sessionRepository, mediaRepository);
  }
}
