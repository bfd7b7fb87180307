/*
 * Creates PasswordResetUseCaseImpl from an authentication repository and a CoroutineDispatcher,
 * both held as Dagger providers. get resolves them in that order and forwards them to newInstance,
 * which calls the constructor, so every call yields a separate use case.
 */
package com.melnelix.domain.impl.usecases;

import com.melnelix.data.repositories.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PasswordResetUseCaseImpl_Factory implements Factory<PasswordResetUseCaseImpl> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * The dispatcher is passed on as ioDispatcher. The factory accepts any CoroutineDispatcher, so
   * which dispatcher the use case receives depends entirely on the binding behind this provider.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public PasswordResetUseCaseImpl_Factory(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PasswordResetUseCaseImpl get() {
    return newInstance(authenticationRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static PasswordResetUseCaseImpl_Factory create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PasswordResetUseCaseImpl_Factory(authenticationRepositoryProvider, ioDispatcherProvider);
  }

  public static PasswordResetUseCaseImpl newInstance(
      AuthenticationRepository authenticationRepository, CoroutineDispatcher ioDispatcher) {
    return new PasswordResetUseCaseImpl(authenticationRepository, ioDispatcher);
  }
}
