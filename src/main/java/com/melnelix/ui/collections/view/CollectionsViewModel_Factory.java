/*
 * Produces CollectionsViewModel instances for Dagger from three Providers: the session detail
 * observer, the favorites update use case and the collection repository. The factory keeps the
 * providers it receives from create or its constructor and defers all resolution to get(). get()
 * pulls one value from each provider and passes them to newInstance in constructor order. Unlike
 * CollectionsUiRootViewModel_Factory in the parent package, this factory supplies no session
 * repository.
 */
package com.melnelix.ui.collections.view;

import com.melnelix.data.repositories.CollectionRepository;
import com.melnelix.domain.observers.ObserveSessionDetail;
import com.melnelix.domain.usecases.UpdateMediaInFavoritesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionsViewModel_Factory implements Factory<CollectionsViewModel> {
  private final Provider<ObserveSessionDetail> observeSessionDetailProvider;

  private final Provider<UpdateMediaInFavoritesUseCase> updateMediaInFavoritesUseCaseProvider;

  private final Provider<CollectionRepository> collectionRepositoryProvider;

  public CollectionsViewModel_Factory(
      Provider<ObserveSessionDetail> observeSessionDetailProvider,
      Provider<UpdateMediaInFavoritesUseCase> updateMediaInFavoritesUseCaseProvider,
      Provider<CollectionRepository> collectionRepositoryProvider) {
    this.observeSessionDetailProvider = observeSessionDetailProvider;
    this.updateMediaInFavoritesUseCaseProvider = updateMediaInFavoritesUseCaseProvider;
    this.collectionRepositoryProvider = collectionRepositoryProvider;
  }

  @Override
  public CollectionsViewModel get() {
    // Each get() yields a new view model. The dependencies inside it are new or shared according
    // to their scopes in the graph.
    return newInstance(observeSessionDetailProvider.get(), updateMediaInFavoritesUseCaseProvider.get(), collectionRepositoryProvider.get());
  }

  public static CollectionsViewModel_Factory create(
      Provider<ObserveSessionDetail> observeSessionDetailProvider,
      Provider<UpdateMediaInFavoritesUseCase> updateMediaInFavoritesUseCaseProvider,
      Provider<CollectionRepository> collectionRepositoryProvider) {
    return new CollectionsViewModel_Factory(observeSessionDetailProvider, updateMediaInFavoritesUseCaseProvider, collectionRepositoryProvider);
  }

  /**
   * Static entry point for building the view model when its three dependencies are already
   * resolved, in the order observer, use case, repository.
   */
  public static CollectionsViewModel newInstance(ObserveSessionDetail observeSessionDetail,
      UpdateMediaInFavoritesUseCase updateMediaInFavoritesUseCase,
      CollectionRepository collectionRepository) {
    return new CollectionsViewModel(observeSessionDetail, updateMediaInFavoritesUseCase, collectionRepository);
  }
}
