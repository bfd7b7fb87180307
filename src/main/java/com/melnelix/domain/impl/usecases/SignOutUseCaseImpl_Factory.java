/*
 * Builds SignOutUseCaseImpl around a SessionRepository drawn from a Dagger provider each time get
 * runs.
 */
package com.melnelix.domain.impl.usecases;

import com.melnelix.data.repositories.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignOutUseCaseImpl_Factory implements Factory<SignOutUseCaseImpl> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  public SignOutUseCaseImpl_Factory(Provider<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public SignOutUseCaseImpl get() {
    // A new use case is created on each call. The session repository may still be shared if its
    // provider is bound that way.
    return newInstance(sessionRepositoryProvider.get());
  }

  public static SignOutUseCaseImpl_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new SignOutUseCaseImpl_Factory(sessionRepositoryProvider);
  }

  /**
   * Lets a caller that already holds a repository skip the provider entirely.
   */
  public static SignOutUseCaseImpl newInstance(SessionRepository sessionRepository) {
    return new SignOutUseCaseImpl(sessionRepository);
  }
}
