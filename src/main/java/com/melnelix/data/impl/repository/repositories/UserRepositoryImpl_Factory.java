/*
 * Produces UserRepositoryImpl objects for Dagger. Besides the user DAO, the user service and the
 * IO dispatcher, it needs a SessionRepository, so every user repository it builds depends on a
 * resolved session repository. All four providers are stored at construction and resolved only
 * when get() is called.
 */
package com.melnelix.data.impl.repository.repositories;

import com.melnelix.data.impl.local.db.daos.UserDao;
import com.melnelix.data.impl.remote.services.UserService;
import com.melnelix.data.repositories.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<UserDao> userDaoProvider;

  /**
   * Declared as the SessionRepository interface rather than SessionRepositoryImpl. This factory
   * never refers to SessionRepositoryImpl_Factory, so which implementation arrives is decided by
   * the binding for SessionRepository.
   */
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UserRepositoryImpl_Factory(Provider<UserDao> userDaoProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<UserService> userServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userDaoProvider = userDaoProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.userServiceProvider = userServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // Every call resolves the four providers left to right, which includes resolving a
    // SessionRepository, and then constructs a new UserRepositoryImpl.
    return newInstance(userDaoProvider.get(), sessionRepositoryProvider.get(), userServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static UserRepositoryImpl_Factory create(Provider<UserDao> userDaoProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<UserService> userServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UserRepositoryImpl_Factory(userDaoProvider, sessionRepositoryProvider, userServiceProvider, ioDispatcherProvider);
  }

  public static UserRepositoryImpl newInstance(UserDao userDao,
      SessionRepository sessionRepository, UserService userService,
      CoroutineDispatcher ioDispatcher) {
    // Parameter order must stay aligned with UserRepositoryImpl's constructor.
    return new UserRepositoryImpl(userDao, sessionRepository, userService, ioDispatcher);
  }
}
