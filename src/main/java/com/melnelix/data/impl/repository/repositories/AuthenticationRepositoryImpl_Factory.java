/*
 * Builds AuthenticationRepositoryImpl instances from six providers: three remote services, an
 * account DAO, an Android Context and a dispatcher. The constructor and create() only store the
 * providers, and nothing is resolved until get(). get() pulls one value from each provider and
 * hands them to newInstance. The factory keeps no built repository, so every get() call constructs
 * a new one.
 */
package com.melnelix.data.impl.repository.repositories;

import android.content.Context;

import com.melnelix.data.impl.local.db.daos.AccountDao;
import com.melnelix.data.impl.remote.services.AccountService;
import com.melnelix.data.impl.remote.services.AuthenticationService;
import com.melnelix.data.impl.remote.services.PasswordResetService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AuthenticationRepositoryImpl_Factory implements Factory<AuthenticationRepositoryImpl> {
  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<PasswordResetService> passwordResetServiceProvider;

  private final Provider<AccountDao> accountDaoProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public AuthenticationRepositoryImpl_Factory(
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<PasswordResetService> passwordResetServiceProvider,
      Provider<AccountDao> accountDaoProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.passwordResetServiceProvider = passwordResetServiceProvider;
    this.accountDaoProvider = accountDaoProvider;
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AuthenticationRepositoryImpl get() {
    // Java evaluates the arguments left to right, so the providers are queried in parameter order.
    // If one throws, the later providers are never asked and no repository is built.
    return newInstance(authenticationServiceProvider.get(), accountServiceProvider.get(), passwordResetServiceProvider.get(), accountDaoProvider.get(), contextProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Works the same as calling the constructor. It offers a static entry point that takes the same
   * six providers in the same order.
   */
  public static AuthenticationRepositoryImpl_Factory create(
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<PasswordResetService> passwordResetServiceProvider,
      Provider<AccountDao> accountDaoProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AuthenticationRepositoryImpl_Factory(authenticationServiceProvider, accountServiceProvider, passwordResetServiceProvider, accountDaoProvider, contextProvider, ioDispatcherProvider);
  }

  /**
   * Builds the repository from values the caller has already resolved, without any providers. The
   * arguments are positional and must follow the repository constructor's order.
   */
  public static AuthenticationRepositoryImpl newInstance(
      AuthenticationService authenticationService, AccountService accountService,
      PasswordResetService passwordResetService, AccountDao accountDao, Context context,
      CoroutineDispatcher ioDispatcher) {
    return new AuthenticationRepositoryImpl(authenticationService, accountService, passwordResetService, accountDao, context, ioDispatcher);
  }
}
