/*
 * Builds PresentationsViewModel objects for Dagger from three providers: session-detail
 * observation, the favorites update use case and the basket update use case. get draws one value
 * from each provider and passes them to newInstance, which calls the constructor. create wraps the
 * providers in a new factory. newInstance serves callers that already hold all three dependencies.
 */
package com.melnelix.ui.presentations;

import com.melnelix.domain.observers.ObserveSessionDetail;
import com.melnelix.domain.usecases.UpdateMediaInBasketUseCase;
import com.melnelix.domain.usecases.UpdateMediaInFavoritesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresentationsViewModel_Factory implements Factory<PresentationsViewModel> {
  private final Provider<ObserveSessionDetail> observeSessionDetailProvider;

  private final Provider<UpdateMediaInFavoritesUseCase> updateMediaInFavoritesUseCaseProvider;

  private final Provider<UpdateMediaInBasketUseCase> updateMediaInBasketUseCaseProvider;

  /**
   * Only the providers are stored, so none of the three dependencies is created until get is
   * called.
   */
  public PresentationsViewModel_Factory(
      Provider<ObserveSessionDetail> observeSessionDetailProvider,
      Provider<UpdateMediaInFavoritesUseCase> updateMediaInFavoritesUseCaseProvider,
      Provider<UpdateMediaInBasketUseCase> updateMediaInBasketUseCaseProvider) {
    this.observeSessionDetailProvider = observeSessionDetailProvider;
    this.updateMediaInFavoritesUseCaseProvider = updateMediaInFavoritesUseCaseProvider;
    this.updateMediaInBasketUseCaseProvider = updateMediaInBasketUseCaseProvider;
  }

  @Override
  public PresentationsViewModel get() {
    // Values are fetched in the order session detail, favorites, basket. This order must match the
    // PresentationsViewModel constructor's parameter order. The favorites and basket parameters
    // share one type shape, so a wrong order may still compile and yet wire the wrong use case.
    return newInstance(observeSessionDetailProvider.get(), updateMediaInFavoritesUseCaseProvider.get(), updateMediaInBasketUseCaseProvider.get());
  }

  public static PresentationsViewModel_Factory create(
      Provider<ObserveSessionDetail> observeSessionDetailProvider,
      Provider<UpdateMediaInFavoritesUseCase> updateMediaInFavoritesUseCaseProvider,
      Provider<UpdateMediaInBasketUseCase> updateMediaInBasketUseCaseProvider) {
    return new PresentationsViewModel_Factory(observeSessionDetailProvider, updateMediaInFavoritesUseCaseProvider, updateMediaInBasketUseCaseProvider);
  }

  /**
   * Skips the providers entirely and passes the given objects straight to the constructor.
   */
  public static PresentationsViewModel newInstance(ObserveSessionDetail observeSessionDetail,
      UpdateMediaInFavoritesUseCase updateMediaInFavoritesUseCase,
      UpdateMediaInBasketUseCase updateMediaInBasketUseCase) {
    return new PresentationsViewModel(observeSessionDetail, updateMediaInFavoritesUseCase, updateMediaInBasketUseCase);
  }
}
