/*
 * Builds SearchRepositoryImpl objects from seven providers: the session repository, the category,
 * media, tag and recent search query DAOs, the search remote service and a coroutine dispatcher.
 * The constructor and create only keep the providers. Every get() resolves all seven, left to
 * right, and hands them to newInstance, which calls the repository constructor in the same order.
 * CategoryDao, MediaDao and TagDao are also taken by the media repository factory, so both
 * repositories are given DAOs of the same types.
 */
package com.melnelix.data.impl.repository.repositories;

import com.melnelix.data.impl.local.db.daos.CategoryDao;
import com.melnelix.data.impl.local.db.daos.MediaDao;
import com.melnelix.data.impl.local.db.daos.RecentSearchQueryDao;
import com.melnelix.data.impl.local.db.daos.TagDao;
import com.melnelix.data.impl.remote.services.SearchService;
import com.melnelix.data.repositories.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SearchRepositoryImpl_Factory implements Factory<SearchRepositoryImpl> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<CategoryDao> categoryDaoProvider;

  private final Provider<MediaDao> mediaDaoProvider;

  private final Provider<TagDao> tagDaoProvider;

  private final Provider<RecentSearchQueryDao> recentSearchQueryDaoProvider;

  private final Provider<SearchService> searchServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SearchRepositoryImpl_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<CategoryDao> categoryDaoProvider, Provider<MediaDao> mediaDaoProvider,
      Provider<TagDao> tagDaoProvider,
      Provider<RecentSearchQueryDao> recentSearchQueryDaoProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Stores the providers only; none is called here, and no null check is made.
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.categoryDaoProvider = categoryDaoProvider;
    this.mediaDaoProvider = mediaDaoProvider;
    this.tagDaoProvider = tagDaoProvider;
    this.recentSearchQueryDaoProvider = recentSearchQueryDaoProvider;
    this.searchServiceProvider = searchServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SearchRepositoryImpl get() {
    // Each call yields a new repository. With seven providers, a failure in the fourth (tag DAO)
    // leaves the recent search DAO, search service and dispatcher providers unasked.
    return newInstance(sessionRepositoryProvider.get(), categoryDaoProvider.get(), mediaDaoProvider.get(), tagDaoProvider.get(), recentSearchQueryDaoProvider.get(), searchServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static SearchRepositoryImpl_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider, Provider<CategoryDao> categoryDaoProvider,
      Provider<MediaDao> mediaDaoProvider, Provider<TagDao> tagDaoProvider,
      Provider<RecentSearchQueryDao> recentSearchQueryDaoProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Static counterpart of the constructor, taking the seven providers in the same order.
    return new SearchRepositoryImpl_Factory(sessionRepositoryProvider, categoryDaoProvider, mediaDaoProvider, tagDaoProvider, recentSearchQueryDaoProvider, searchServiceProvider, ioDispatcherProvider);
  }

  /**
   * Parameter order must match the SearchRepositoryImpl constructor. The session repository comes
   * first here, as in the generic HTTP request factory.
   */
  public static SearchRepositoryImpl newInstance(SessionRepository sessionRepository,
      CategoryDao categoryDao, MediaDao mediaDao, TagDao tagDao,
      RecentSearchQueryDao recentSearchQueryDao, SearchService searchService,
      CoroutineDispatcher ioDispatcher) {
    return new SearchRepositoryImpl(sessionRepository, categoryDao, mediaDao, tagDao, recentSearchQueryDao, searchService, ioDispatcher);
  }
}
