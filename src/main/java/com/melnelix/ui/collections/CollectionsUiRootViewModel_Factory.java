/*
 * Builds CollectionsUiRootViewModel instances for Dagger from one Provider per constructor
 * dependency. The dependency graph passes the four providers in once, through create or the
 * constructor. Each later get() call asks every provider for a value and hands the results to
 * newInstance, which calls the view model constructor. Dependencies are resolved inside get()
 * rather than when the factory is built. So each view model receives whatever every provider
 * yields at that moment, and the providers' scoping decides whether dependencies are shared or
 * fresh.
 */
package com.melnelix.ui.collections;

import com.melnelix.data.repositories.CollectionRepository;
import com.melnelix.data.repositories.SessionRepository;
import com.melnelix.domain.observers.ObserveSessionDetail;
import com.melnelix.domain.usecases.UpdateMediaInFavoritesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionsUiRootViewModel_Factory implements Factory<CollectionsUiRootViewModel> {
  private final Provider<ObserveSessionDetail> observeSessionDetailProvider;

  private final Provider<UpdateMediaInFavoritesUseCase> updateMediaInFavoritesUseCaseProvider;

  private final Provider<CollectionRepository> collectionRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public CollectionsUiRootViewModel_Factory(
      Provider<ObserveSessionDetail> observeSessionDetailProvider,
      Provider<UpdateMediaInFavoritesUseCase> updateMediaInFavoritesUseCaseProvider,
      Provider<CollectionRepository> collectionRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.observeSessionDetailProvider = observeSessionDetailProvider;
    this.updateMediaInFavoritesUseCaseProvider = updateMediaInFavoritesUseCaseProvider;
    this.collectionRepositoryProvider = collectionRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public CollectionsUiRootViewModel get() {
    // Providers are read in constructor order: session detail observer, favorites use case,
    // collection repository, session repository. newInstance must receive them in this same order,
    // because the view model constructor is positional.
    return newInstance(observeSessionDetailProvider.get(), updateMediaInFavoritesUseCaseProvider.get(), collectionRepositoryProvider.get(), sessionRepositoryProvider.get());
  }

  public static CollectionsUiRootViewModel_Factory create(
      Provider<ObserveSessionDetail> observeSessionDetailProvider,
      Provider<UpdateMediaInFavoritesUseCase> updateMediaInFavoritesUseCaseProvider,
      Provider<CollectionRepository> collectionRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new CollectionsUiRootViewModel_Factory(observeSessionDetailProvider, updateMediaInFavoritesUseCaseProvider, collectionRepositoryProvider, sessionRepositoryProvider);
  }

  /**
   * Static, so code that already holds resolved dependencies can build the view model without a
   * factory or providers.
   */
  public static CollectionsUiRootViewModel newInstance(
      ObserveSessionDetail observeSessionDetail,
      UpdateMediaInFavoritesUseCase updateMediaInFavoritesUseCase,
      CollectionRepository collectionRepository, SessionRepository sessionRepository) {
    return new CollectionsUiRootViewModel(observeSessionDetail, updateMediaInFavoritesUseCase,
        collectionRepository, sessionRepository);
  }
}
