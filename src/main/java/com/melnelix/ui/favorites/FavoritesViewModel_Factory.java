/*
 * Creates FavoritesViewModel objects for Dagger from providers of a session-detail observer and of
 * use cases that update media in favourites and in the basket. The providers are held from
 * construction. Each get takes one value from every provider and passes them to newInstance, so
 * each call produces a new view model and none is kept.
 */
package com.melnelix.ui.favorites;

import com.melnelix.domain.observers.ObserveSessionDetail;
import com.melnelix.domain.usecases.UpdateMediaInBasketUseCase;
import com.melnelix.domain.usecases.UpdateMediaInFavoritesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesViewModel_Factory implements Factory<FavoritesViewModel> {
  private final Provider<ObserveSessionDetail> observeSessionDetailProvider;

  private final Provider<UpdateMediaInFavoritesUseCase> updateMediaInFavoritesUseCaseProvider;

  private final Provider<UpdateMediaInBasketUseCase> updateMediaInBasketUseCaseProvider;

  /**
   * Only assigns the providers; resolving them waits for get, so creating the factory builds no
   * dependency.
   */
  public FavoritesViewModel_Factory(
      Provider<ObserveSessionDetail> observeSessionDetailProvider,
      Provider<UpdateMediaInFavoritesUseCase> updateMediaInFavoritesUseCaseProvider,
      Provider<UpdateMediaInBasketUseCase> updateMediaInBasketUseCaseProvider) {
    this.observeSessionDetailProvider = observeSessionDetailProvider;
    this.updateMediaInFavoritesUseCaseProvider = updateMediaInFavoritesUseCaseProvider;
    this.updateMediaInBasketUseCaseProvider = updateMediaInBasketUseCaseProvider;
  }

  @Override
  public FavoritesViewModel get() {
    // Arguments are evaluated left to right: the observer, then the favourites use case, then the
    // basket use case.
    return newInstance(observeSessionDetailProvider.get(), updateMediaInFavoritesUseCaseProvider.get(), updateMediaInBasketUseCaseProvider.get());
  }

  public static FavoritesViewModel_Factory create(
      Provider<ObserveSessionDetail> observeSessionDetailProvider,
      Provider<UpdateMediaInFavoritesUseCase> updateMediaInFavoritesUseCaseProvider,
      Provider<UpdateMediaInBasketUseCase> updateMediaInBasketUseCaseProvider) {
    return new FavoritesViewModel_Factory(observeSessionDetailProvider, updateMediaInFavoritesUseCaseProvider, updateMediaInBasketUseCaseProvider);
  }

  /**
   * Direct path for callers that already have the three dependencies.
   */
  public static FavoritesViewModel newInstance(ObserveSessionDetail observeSessionDetail,
      UpdateMediaInFavoritesUseCase updateMediaInFavoritesUseCase,
      UpdateMediaInBasketUseCase updateMediaInBasketUseCase) {
    return new FavoritesViewModel(observeSessionDetail, updateMediaInFavoritesUseCase, updateMediaInBasketUseCase);
  }
}
