/*
 * Builds SearchViewModel instances for Dagger from eight dependencies: search, session and tag
 * repositories; observers for search results, media detail and session detail; and use cases that
 * update media in favourites and in the basket. The constructor or create stores one provider per
 * dependency. get pulls a value from each provider and passes them to newInstance, which calls the
 * SearchViewModel constructor. The providers are the only state, and they are read again on every
 * get.
 */
package com.melnelix.ui.search;

import com.melnelix.data.repositories.SearchRepository;
import com.melnelix.data.repositories.SessionRepository;
import com.melnelix.data.repositories.TagRepository;
import com.melnelix.domain.observers.ObserveMediaDetail;
import com.melnelix.domain.observers.ObserveSearchResults;
import com.melnelix.domain.observers.ObserveSessionDetail;
import com.melnelix.domain.usecases.UpdateMediaInBasketUseCase;
import com.melnelix.domain.usecases.UpdateMediaInFavoritesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  /**
   * Providers are kept unresolved so each dependency is fetched when get runs, not when the
   * factory is built.
   */
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<ObserveSearchResults> observeSearchResultsProvider;

  private final Provider<ObserveMediaDetail> observeMediaDetailProvider;

  private final Provider<UpdateMediaInFavoritesUseCase> updateMediaInFavoritesUseCaseProvider;

  /**
   * ObserveSessionDetail is also a ProfileViewModel dependency. Whether both view models receive
   * the same instance depends on the provider passed in.
   */
  private final Provider<ObserveSessionDetail> observeSessionDetailProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<UpdateMediaInBasketUseCase> updateMediaInBasketUseCaseProvider;

  /**
   * Parameter order here, in create and in newInstance follows the SearchViewModel constructor.
   * Keep all three aligned when adding or removing a dependency.
   */
  public SearchViewModel_Factory(Provider<SearchRepository> searchRepositoryProvider,
      Provider<ObserveSearchResults> observeSearchResultsProvider,
      Provider<ObserveMediaDetail> observeMediaDetailProvider,
      Provider<UpdateMediaInFavoritesUseCase> updateMediaInFavoritesUseCaseProvider,
      Provider<ObserveSessionDetail> observeSessionDetailProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<UpdateMediaInBasketUseCase> updateMediaInBasketUseCaseProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.observeSearchResultsProvider = observeSearchResultsProvider;
    this.observeMediaDetailProvider = observeMediaDetailProvider;
    this.updateMediaInFavoritesUseCaseProvider = updateMediaInFavoritesUseCaseProvider;
    this.observeSessionDetailProvider = observeSessionDetailProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.updateMediaInBasketUseCaseProvider = updateMediaInBasketUseCaseProvider;
  }

  @Override
  public SearchViewModel get() {
    // Each call constructs a new SearchViewModel from eight provider lookups made left to right.
    // If a lookup throws, later providers are not asked and no view model is built.
    return newInstance(searchRepositoryProvider.get(), observeSearchResultsProvider.get(), observeMediaDetailProvider.get(), updateMediaInFavoritesUseCaseProvider.get(), observeSessionDetailProvider.get(), sessionRepositoryProvider.get(), tagRepositoryProvider.get(), updateMediaInBasketUseCaseProvider.get());
  }

  /**
   * Static form of the constructor, used the same way and with the same argument order.
   */
  public static SearchViewModel_Factory create(Provider<SearchRepository> searchRepositoryProvider,
      Provider<ObserveSearchResults> observeSearchResultsProvider,
      Provider<ObserveMediaDetail> observeMediaDetailProvider,
      Provider<UpdateMediaInFavoritesUseCase> updateMediaInFavoritesUseCaseProvider,
      Provider<ObserveSessionDetail> observeSessionDetailProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<UpdateMediaInBasketUseCase> updateMediaInBasketUseCaseProvider) {
    return new SearchViewModel_Factory(searchRepositoryProvider, observeSearchResultsProvider, observeMediaDetailProvider, updateMediaInFavoritesUseCaseProvider, observeSessionDetailProvider, sessionRepositoryProvider, tagRepositoryProvider, updateMediaInBasketUseCaseProvider);
  }

  /**
   * Builds from dependencies already in hand, bypassing the providers entirely.
   */
  public static SearchViewModel newInstance(SearchRepository searchRepository,
      ObserveSearchResults observeSearchResults, ObserveMediaDetail observeMediaDetail,
      UpdateMediaInFavoritesUseCase updateMediaInFavoritesUseCase,
      ObserveSessionDetail observeSessionDetail, SessionRepository sessionRepository,
      TagRepository tagRepository, UpdateMediaInBasketUseCase updateMediaInBasketUseCase) {
    return new SearchViewModel(searchRepository, observeSearchResults, observeMediaDetail, updateMediaInFavoritesUseCase, observeSessionDetail, sessionRepository, tagRepository, updateMediaInBasketUseCase);
  }
}
