/*
 * Builds UpdateMediaInBasketUseCaseImpl objects from a SessionRepository provider and a
 * MediaRepository provider. get resolves the session provider first, then the media provider, and
 * passes both to newInstance. create and the public constructor produce equivalent factories.
 */
package com.melnelix.domain.impl.usecases;

import com.melnelix.data.repositories.MediaRepository;
import com.melnelix.data.repositories.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateMediaInBasketUseCaseImpl_Factory implements Factory<UpdateMediaInBasketUseCaseImpl> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  public UpdateMediaInBasketUseCaseImpl_Factory(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  @Override
  public UpdateMediaInBasketUseCaseImpl get() {
    // Each call resolves both providers again and returns a new instance. If the session provider
    // throws, the media provider is not called.
    return newInstance(sessionRepositoryProvider.get(), mediaRepositoryProvider.get());
  }

  public static UpdateMediaInBasketUseCaseImpl_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider) {
    return new UpdateMediaInBasketUseCaseImpl_Factory(sessionRepositoryProvider, mediaRepositoryProvider);
  }

  /**
   * The parameter order, session then media, must match the UpdateMediaInBasketUseCaseImpl
   * constructor.
   */
  public static UpdateMediaInBasketUseCaseImpl newInstance(SessionRepository sessionRepository,
      MediaRepository mediaRepository) {
    return new UpdateMediaInBasketUseCaseImpl(sessionRepository, mediaRepository);
  }
}
