/*
 * Builds CollectionRepositoryImpl instances from eleven dependencies. Four are DAOs, for
 * collections, content groups, categories and media. Three are relationship DAOs linking
 * collections to content groups, categories and media. The rest are a current and a legacy
 * collection service, a SessionRepository and a dispatcher. The factory stores one provider per
 * dependency and resolves none of them until get(), which forwards the values to newInstance in
 * the repository constructor's order. Nothing is cached here, so each get() constructs a separate
 * repository from whatever the providers return at that moment.
 */
package com.melnelix.data.impl.repository.repositories;

import com.melnelix.data.impl.local.db.daos.CategoryDao;
import com.melnelix.data.impl.local.db.daos.CollectionDao;
import com.melnelix.data.impl.local.db.daos.ContentGroupDao;
import com.melnelix.data.impl.local.db.daos.MediaDao;
import com.melnelix.data.impl.local.db.daos.relationships.CollectionCategoryDao;
import com.melnelix.data.impl.local.db.daos.relationships.CollectionMediaDao;
import com.melnelix.data.impl.local.db.daos.relationships.ContentGroupCollectionDao;
import com.melnelix.data.impl.remote.services.CollectionLegacyService;
import com.melnelix.data.impl.remote.services.CollectionService;
import com.melnelix.data.repositories.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CollectionRepositoryImpl_Factory implements Factory<CollectionRepositoryImpl> {
  private final Provider<CollectionDao> collectionDaoProvider;

  private final Provider<CollectionService> collectionServiceProvider;

  /**
   * Kept separate from collectionServiceProvider. Both services are resolved and passed to the
   * repository on every get().
   */
  private final Provider<CollectionLegacyService> collectionLegacyServiceProvider;

  private final Provider<ContentGroupCollectionDao> contentGroupCollectionDaoProvider;

  private final Provider<ContentGroupDao> contentGroupDaoProvider;

  private final Provider<CollectionCategoryDao> collectionCategoryDaoProvider;

  private final Provider<CategoryDao> categoryDaoProvider;

  private final Provider<CollectionMediaDao> collectionMediaDaoProvider;

  private final Provider<MediaDao> mediaDaoProvider;

  /**
   * Unlike the DAO and service fields, this one supplies another repository interface. Building a
   * CollectionRepositoryImpl therefore also requires a SessionRepository binding to be available.
   */
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CollectionRepositoryImpl_Factory(Provider<CollectionDao> collectionDaoProvider,
      Provider<CollectionService> collectionServiceProvider,
      Provider<CollectionLegacyService> collectionLegacyServiceProvider,
      Provider<ContentGroupCollectionDao> contentGroupCollectionDaoProvider,
      Provider<ContentGroupDao> contentGroupDaoProvider,
      Provider<CollectionCategoryDao> collectionCategoryDaoProvider,
      Provider<CategoryDao> categoryDaoProvider,
      Provider<CollectionMediaDao> collectionMediaDaoProvider,
      Provider<MediaDao> mediaDaoProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Only stores the providers and calls none of them, so constructing the factory resolves no
    // dependency.
    this.collectionDaoProvider = collectionDaoProvider;
    this.collectionServiceProvider = collectionServiceProvider;
    this.collectionLegacyServiceProvider = collectionLegacyServiceProvider;
    this.contentGroupCollectionDaoProvider = contentGroupCollectionDaoProvider;
    this.contentGroupDaoProvider = contentGroupDaoProvider;
    this.collectionCategoryDaoProvider = collectionCategoryDaoProvider;
    this.categoryDaoProvider = categoryDaoProvider;
    this.collectionMediaDaoProvider = collectionMediaDaoProvider;
    this.mediaDaoProvider = mediaDaoProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CollectionRepositoryImpl get() {
    // Resolves all eleven providers left to right on every call. An exception from any provider
    // stops the remaining ones from being queried, and no repository is returned.
    return newInstance(collectionDaoProvider.get(), collectionServiceProvider.get(), collectionLegacyServiceProvider.get(), contentGroupCollectionDaoProvider.get(), contentGroupDaoProvider.get(), collectionCategoryDaoProvider.get(), categoryDaoProvider.get(), collectionMediaDaoProvider.get(), mediaDaoProvider.get(), sessionRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static entry point that works the same as the constructor, with the providers in the same
   * order.
   */
  public static CollectionRepositoryImpl_Factory create(
      Provider<CollectionDao> collectionDaoProvider,
      Provider<CollectionService> collectionServiceProvider,
      Provider<CollectionLegacyService> collectionLegacyServiceProvider,
      Provider<ContentGroupCollectionDao> contentGroupCollectionDaoProvider,
      Provider<ContentGroupDao> contentGroupDaoProvider,
      Provider<CollectionCategoryDao> collectionCategoryDaoProvider,
      Provider<CategoryDao> categoryDaoProvider,
      Provider<CollectionMediaDao> collectionMediaDaoProvider,
      Provider<MediaDao> mediaDaoProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CollectionRepositoryImpl_Factory(collectionDaoProvider, collectionServiceProvider, collectionLegacyServiceProvider, contentGroupCollectionDaoProvider, contentGroupDaoProvider, collectionCategoryDaoProvider, categoryDaoProvider, collectionMediaDaoProvider, mediaDaoProvider, sessionRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Builds the repository directly from resolved values without any providers. All eleven
   * parameter types differ, so a misordered argument is a compile error rather than a silent swap.
   */
  public static CollectionRepositoryImpl newInstance(CollectionDao collectionDao,
      CollectionService collectionService, CollectionLegacyService collectionLegacyService,
      ContentGroupCollectionDao contentGroupCollectionDao,
      ContentGroupDao contentGroupDao, CollectionCategoryDao collectionCategoryDao,
      CategoryDao categoryDao, CollectionMediaDao collectionMediaDao, MediaDao mediaDao,
      SessionRepository sessionRepository, CoroutineDispatcher ioDispatcher) {
    return new CollectionRepositoryImpl(collectionDao, collectionService, collectionLegacyService, contentGroupCollectionDao, contentGroupDao, collectionCategoryDao, categoryDao, collectionMediaDao, mediaDao, sessionRepository, ioDispatcher);
  }
}
