/*
 * Builds ContentGroupRepositoryImpl instances from a content-group DAO, a content-group service, a
 * SessionRepository and a dispatcher. The four providers are stored as given and resolved only in
 * get(), which passes their values to newInstance. The factory keeps no result, so each get()
 * produces a new repository.
 */
package com.melnelix.data.impl.repository.repositories;

import com.melnelix.data.impl.local.db.daos.ContentGroupDao;
import com.melnelix.data.impl.remote.services.ContentGroupService;
import com.melnelix.data.repositories.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ContentGroupRepositoryImpl_Factory implements Factory<ContentGroupRepositoryImpl> {
  private final Provider<ContentGroupDao> contentGroupDaoProvider;

  private final Provider<ContentGroupService> contentGroupServiceProvider;

  /**
   * Supplies another repository, so this factory depends on a SessionRepository binding being
   * present wherever it is used.
   */
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ContentGroupRepositoryImpl_Factory(Provider<ContentGroupDao> contentGroupDaoProvider,
      Provider<ContentGroupService> contentGroupServiceProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.contentGroupDaoProvider = contentGroupDaoProvider;
    this.contentGroupServiceProvider = contentGroupServiceProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ContentGroupRepositoryImpl get() {
    // Queries the providers in constructor order on each call. If one fails, the later providers
    // are never queried.
    return newInstance(contentGroupDaoProvider.get(), contentGroupServiceProvider.get(), sessionRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static ContentGroupRepositoryImpl_Factory create(
      Provider<ContentGroupDao> contentGroupDaoProvider,
      Provider<ContentGroupService> contentGroupServiceProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ContentGroupRepositoryImpl_Factory(contentGroupDaoProvider, contentGroupServiceProvider, sessionRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Constructs the repository from values already resolved by the caller. No null checks are
   * performed before they reach the constructor.
   */
  public static ContentGroupRepositoryImpl newInstance(ContentGroupDao contentGroupDao,
      ContentGroupService contentGroupService, SessionRepository sessionRepository,
      CoroutineDispatcher ioDispatcher) {
    return new ContentGroupRepositoryImpl(contentGroupDao, contentGroupService, sessionRepository, ioDispatcher);
  }
}
