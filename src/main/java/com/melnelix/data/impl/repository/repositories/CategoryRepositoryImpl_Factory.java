/*
 * Builds CategoryRepositoryImpl instances from a category DAO, a category service, a
 * category–media relationship DAO and a dispatcher. The factory holds only providers. get()
 * resolves each one and passes the values through newInstance, so every call yields a fresh
 * repository.
 */
package com.melnelix.data.impl.repository.repositories;

import com.melnelix.data.impl.local.db.daos.CategoryDao;
import com.melnelix.data.impl.local.db.daos.relationships.CategoryMediaDao;
import com.melnelix.data.impl.remote.services.CategoryService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CategoryRepositoryImpl_Factory implements Factory<CategoryRepositoryImpl> {
  private final Provider<CategoryDao> categoryDaoProvider;

  private final Provider<CategoryService> categoryServiceProvider;

  private final Provider<CategoryMediaDao> categoryMediaDaoProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CategoryRepositoryImpl_Factory(Provider<CategoryDao> categoryDaoProvider,
      Provider<CategoryService> categoryServiceProvider,
      Provider<CategoryMediaDao> categoryMediaDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.categoryDaoProvider = categoryDaoProvider;
    this.categoryServiceProvider = categoryServiceProvider;
    this.categoryMediaDaoProvider = categoryMediaDaoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CategoryRepositoryImpl get() {
    // Each provider is asked once per call, in the order the repository constructor expects: DAO,
    // service, relationship DAO, dispatcher.
    return newInstance(categoryDaoProvider.get(), categoryServiceProvider.get(), categoryMediaDaoProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static CategoryRepositoryImpl_Factory create(Provider<CategoryDao> categoryDaoProvider,
      Provider<CategoryService> categoryServiceProvider,
      Provider<CategoryMediaDao> categoryMediaDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CategoryRepositoryImpl_Factory(categoryDaoProvider, categoryServiceProvider, categoryMediaDaoProvider, ioDispatcherProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build the repository without wrapping
   * each one in a provider. No null checks are made on the way to the constructor.
   */
  public static CategoryRepositoryImpl newInstance(CategoryDao categoryDao,
      CategoryService categoryService, CategoryMediaDao categoryMediaDao,
      CoroutineDispatcher ioDispatcher) {
    return new CategoryRepositoryImpl(categoryDao, categoryService, categoryMediaDao, ioDispatcher);
  }
}
