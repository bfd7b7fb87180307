/*
 * Produces TagRepositoryImpl objects for Dagger. get() resolves the tag service, the tag DAO and
 * the IO dispatcher from stored providers at call time and passes them to newInstance, which is
 * the only constructor call. The providers are held but not touched until get() runs.
 */
package com.melnelix.data.impl.repository.repositories;

import com.melnelix.data.impl.local.db.daos.TagDao;
import com.melnelix.data.impl.remote.services.TagService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TagRepositoryImpl_Factory implements Factory<TagRepositoryImpl> {
  private final Provider<TagService> tagServiceProvider;

  private final Provider<TagDao> tagDaoProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public TagRepositoryImpl_Factory(Provider<TagService> tagServiceProvider,
      Provider<TagDao> tagDaoProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.tagServiceProvider = tagServiceProvider;
    this.tagDaoProvider = tagDaoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public TagRepositoryImpl get() {
    // Each call resolves all three providers in argument order and returns a new repository,
    // because this factory caches nothing.
    return newInstance(tagServiceProvider.get(), tagDaoProvider.get(), ioDispatcherProvider.get());
  }

  public static TagRepositoryImpl_Factory create(Provider<TagService> tagServiceProvider,
      Provider<TagDao> tagDaoProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new TagRepositoryImpl_Factory(tagServiceProvider, tagDaoProvider, ioDispatcherProvider);
  }

  public static TagRepositoryImpl newInstance(TagService tagService, TagDao tagDao,
      CoroutineDispatcher ioDispatcher) {
    // The order of the parameters must follow TagRepositoryImpl's constructor.
    return new TagRepositoryImpl(tagService, tagDao, ioDispatcher);
  }
}
