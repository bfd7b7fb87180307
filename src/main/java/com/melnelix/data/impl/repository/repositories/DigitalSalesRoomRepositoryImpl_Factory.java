/*
 * Builds DigitalSalesRoomRepositoryImpl instances from a room DAO, a user DAO, a
 * DigitalSalesUserRepository, a room service and a dispatcher. get() resolves the five stored
 * providers in order and hands the values to newInstance, returning a new repository on every
 * call. The user DAO is passed in directly here, and DigitalSalesUserRepositoryImpl also takes one
 * as its only dependency. If that implementation backs the user repository, whether the two share
 * one DAO instance depends on how the DAO provider is bound.
 */
package com.melnelix.data.impl.repository.repositories;

import com.melnelix.data.impl.local.db.daos.DigitalSalesRoomDao;
import com.melnelix.data.impl.local.db.daos.DigitalSalesUserDao;
import com.melnelix.data.impl.remote.services.DigitalSalesRoomService;
import com.melnelix.data.repositories.DigitalSalesUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DigitalSalesRoomRepositoryImpl_Factory implements Factory<DigitalSalesRoomRepositoryImpl> {
  private final Provider<DigitalSalesRoomDao> digitalSalesRoomDaoProvider;

  private final Provider<DigitalSalesUserDao> digitalSalesUserDaoProvider;

  /**
   * An interface-typed repository, unlike the concrete DAOs beside it. Resolving it requires a
   * binding for DigitalSalesUserRepository to exist.
   */
  private final Provider<DigitalSalesUserRepository> digitalSalesUserRepositoryProvider;

  private final Provider<DigitalSalesRoomService> digitalSalesRoomServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public DigitalSalesRoomRepositoryImpl_Factory(
      Provider<DigitalSalesRoomDao> digitalSalesRoomDaoProvider,
      Provider<DigitalSalesUserDao> digitalSalesUserDaoProvider,
      Provider<DigitalSalesUserRepository> digitalSalesUserRepositoryProvider,
      Provider<DigitalSalesRoomService> digitalSalesRoomServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.digitalSalesRoomDaoProvider = digitalSalesRoomDaoProvider;
    this.digitalSalesUserDaoProvider = digitalSalesUserDaoProvider;
    this.digitalSalesUserRepositoryProvider = digitalSalesUserRepositoryProvider;
    this.digitalSalesRoomServiceProvider = digitalSalesRoomServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DigitalSalesRoomRepositoryImpl get() {
    // Resolves the providers left to right. An exception from any of them aborts the call before
    // the repository is constructed.
    return newInstance(digitalSalesRoomDaoProvider.get(), digitalSalesUserDaoProvider.get(), digitalSalesUserRepositoryProvider.get(), digitalSalesRoomServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static DigitalSalesRoomRepositoryImpl_Factory create(
      Provider<DigitalSalesRoomDao> digitalSalesRoomDaoProvider,
      Provider<DigitalSalesUserDao> digitalSalesUserDaoProvider,
      Provider<DigitalSalesUserRepository> digitalSalesUserRepositoryProvider,
      Provider<DigitalSalesRoomService> digitalSalesRoomServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DigitalSalesRoomRepositoryImpl_Factory(digitalSalesRoomDaoProvider, digitalSalesUserDaoProvider, digitalSalesUserRepositoryProvider, digitalSalesRoomServiceProvider, ioDispatcherProvider);
  }

  /**
   * Direct construction path that takes already-resolved values in the repository constructor's
   * positional order.
   */
  public static DigitalSalesRoomRepositoryImpl newInstance(
      DigitalSalesRoomDao digitalSalesRoomDao, DigitalSalesUserDao digitalSalesUserDao,
      DigitalSalesUserRepository digitalSalesUserRepository,
      DigitalSalesRoomService digitalSalesRoomService, CoroutineDispatcher ioDispatcher) {
    return new DigitalSalesRoomRepositoryImpl(digitalSalesRoomDao, digitalSalesUserDao, digitalSalesUserRepository, digitalSalesRoomService, ioDispatcher);
  }
}
