/*
 * Creates DownloadsViewModel objects for Dagger from providers of a session-detail observer and of
 * the use cases that update media in favourites and in the basket. The three providers are stored
 * at construction. Each get call reads one value from each provider and passes them to
 * newInstance, which calls the constructor. Every call therefore returns a new view model, and no
 * instance is cached here.
 */
package com.melnelix.ui.downloads;

import com.melnelix.domain.observers.ObserveSessionDetail;
import com.melnelix.domain.usecases.UpdateMediaInBasketUseCase;
import com.melnelix.domain.usecases.UpdateMediaInFavoritesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadsViewModel_Factory implements Factory<DownloadsViewModel> {
  private final Provider<ObserveSessionDetail> observeSessionDetailProvider;

  private final Provider<UpdateMediaInFavoritesUseCase> updateMediaInFavoritesUseCaseProvider;

  private final Provider<UpdateMediaInBasketUseCase> updateMediaInBasketUseCaseProvider;

  /**
   * Stores the providers without calling them, so dependencies are resolved only when get runs.
   */
  public DownloadsViewModel_Factory(
      Provider<ObserveSessionDetail> observeSessionDetailProvider,
      Provider<UpdateMediaInFavoritesUseCase> updateMediaInFavoritesUseCaseProvider,
      Provider<UpdateMediaInBasketUseCase> updateMediaInBasketUseCaseProvider) {
    this.observeSessionDetailProvider = observeSessionDetailProvider;
    this.updateMediaInFavoritesUseCaseProvider = updateMediaInFavoritesUseCaseProvider;
    this.updateMediaInBasketUseCaseProvider = updateMediaInBasketUseCaseProvider;
  }

  @Override
  public DownloadsViewModel get() {
    // Providers are queried left to right, matching the constructor's parameter order.
    return newInstance(observeSessionDetailProvider.get(), updateMediaInFavoritesUseCaseProvider.get(), updateMediaInBasketUseCaseProvider.get());
  }

  public static DownloadsViewModel_Factory create(
      Provider<ObserveSessionDetail> observeSessionDetailProvider,
      Provider<UpdateMediaInFavoritesUseCase> updateMediaInFavoritesUseCaseProvider,
      Provider<UpdateMediaInBasketUseCase> updateMediaInBasketUseCaseProvider) {
    return new DownloadsViewModel_Factory(observeSessionDetailProvider, updateMediaInFavoritesUseCaseProvider, updateMediaInBasketUseCaseProvider);
  }

  /**
   * Lets callers that already hold the dependencies construct the view model without using
   * providers.
   */
  public static DownloadsViewModel newInstance(ObserveSessionDetail observeSessionDetail,
      UpdateMediaInFavoritesUseCase updateMediaInFavoritesUseCase,
      UpdateMediaInBasketUseCase updateMediaInBasketUseCase) {
    return new DownloadsViewModel(observeSessionDetail, updateMediaInFavoritesUseCase, updateMediaInBasketUseCase);
  }
}
