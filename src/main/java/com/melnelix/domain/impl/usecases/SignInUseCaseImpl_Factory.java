/*
 * Assembles SignInUseCaseImpl from authentication, content group, user, session and language
 * repositories plus a CoroutineDispatcher. The constructor or create stores all six as Dagger
 * providers, and none is resolved until get. get fetches each once and passes them through
 * newInstance to the constructor. Because nothing is cached, every get call builds a separate use
 * case around whatever instances the providers return.
 */
package com.melnelix.domain.impl.usecases;

import com.melnelix.data.repositories.AuthenticationRepository;
import com.melnelix.data.repositories.ContentGroupRepository;
import com.melnelix.data.repositories.LanguageRepository;
import com.melnelix.data.repositories.SessionRepository;
import com.melnelix.data.repositories.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SignInUseCaseImpl_Factory implements Factory<SignInUseCaseImpl> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<ContentGroupRepository> contentGroupRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<LanguageRepository> languageRepositoryProvider;

  /**
   * The dispatcher is injected like the repositories. The factory neither chooses nor checks it,
   * so the binding behind this provider alone decides which dispatcher the use case receives.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SignInUseCaseImpl_Factory(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ContentGroupRepository> contentGroupRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.contentGroupRepositoryProvider = contentGroupRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SignInUseCaseImpl get() {
    // Arguments are evaluated left to right, so the authentication repository is resolved first
    // and the dispatcher last. If any provider throws, the later ones are not called and no use
    // case is built.
    return newInstance(authenticationRepositoryProvider.get(), contentGroupRepositoryProvider.get(), userRepositoryProvider.get(), sessionRepositoryProvider.get(), languageRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static SignInUseCaseImpl_Factory create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ContentGroupRepository> contentGroupRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SignInUseCaseImpl_Factory(authenticationRepositoryProvider, contentGroupRepositoryProvider, userRepositoryProvider, sessionRepositoryProvider, languageRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Parameter order mirrors the constructor. Each of the six types is distinct, so a mismatch
   * fails to compile instead of swapping arguments.
   */
  public static SignInUseCaseImpl newInstance(
      AuthenticationRepository authenticationRepository,
      ContentGroupRepository contentGroupRepository, UserRepository userRepository,
      SessionRepository sessionRepository, LanguageRepository languageRepository,
      CoroutineDispatcher ioDispatcher) {
    return new SignInUseCaseImpl(authenticationRepository, contentGroupRepository, userRepository, sessionRepository, languageRepository, ioDispatcher);
  }
}
