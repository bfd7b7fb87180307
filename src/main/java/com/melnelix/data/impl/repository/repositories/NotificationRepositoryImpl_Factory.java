/*
 * Makes NotificationRepositoryImpl objects from three providers: the notification DAO, the
 * notification remote service and a coroutine dispatcher. Construction only stores them. get()
 * resolves them in that order on every call and passes the values to newInstance, which calls the
 * repository constructor.
 */
package com.melnelix.data.impl.repository.repositories;

import com.melnelix.data.impl.local.db.daos.NotificationDao;
import com.melnelix.data.impl.remote.services.NotificationService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NotificationRepositoryImpl_Factory implements Factory<NotificationRepositoryImpl> {
  private final Provider<NotificationDao> notificationDaoProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public NotificationRepositoryImpl_Factory(Provider<NotificationDao> notificationDaoProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // No provider is called here; a null one would only fail later, inside get().
    this.notificationDaoProvider = notificationDaoProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public NotificationRepositoryImpl get() {
    // A new repository is built on each call. An exception from an earlier provider means the
    // later ones are not asked.
    return newInstance(notificationDaoProvider.get(), notificationServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static NotificationRepositoryImpl_Factory create(
      Provider<NotificationDao> notificationDaoProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new NotificationRepositoryImpl_Factory(notificationDaoProvider, notificationServiceProvider, ioDispatcherProvider);
  }

  /**
   * Direct construction path for callers that already hold the DAO, service and dispatcher.
   */
  public static NotificationRepositoryImpl newInstance(NotificationDao notificationDao,
      NotificationService notificationService, CoroutineDispatcher ioDispatcher) {
    return new NotificationRepositoryImpl(notificationDao, notificationService, ioDispatcher);
  }
}
