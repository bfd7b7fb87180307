/*
 * Creates MediaActionsViewModel objects for Dagger. The factory holds providers for two use cases
 * and a session observer. create() merely stores them, and get() pulls one value from each
 * provider and forwards the values to newInstance, which runs the constructor.
 */
package com.melnelix.ui.common.components.dialogs.media;

import com.melnelix.domain.observers.ObserveSessionDetail;
import com.melnelix.domain.usecases.UpdateMediaInBasketUseCase;
import com.melnelix.domain.usecases.UpdateMediaInFavoritesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaActionsViewModel_Factory implements Factory<MediaActionsViewModel> {
  private final Provider<UpdateMediaInBasketUseCase> updateMediaInBasketUseCaseProvider;

  private final Provider<UpdateMediaInFavoritesUseCase> updateMediaInFavoritesUseCaseProvider;

  private final Provider<ObserveSessionDetail> observeSessionDetailProvider;

  public MediaActionsViewModel_Factory(
      Provider<UpdateMediaInBasketUseCase> updateMediaInBasketUseCaseProvider,
      Provider<UpdateMediaInFavoritesUseCase> updateMediaInFavoritesUseCaseProvider,
      Provider<ObserveSessionDetail> observeSessionDetailProvider) {
    this.updateMediaInBasketUseCaseProvider = updateMediaInBasketUseCaseProvider;
    this.updateMediaInFavoritesUseCaseProvider = updateMediaInFavoritesUseCaseProvider;
    this.observeSessionDetailProvider = observeSessionDetailProvider;
  }

  @Override
  public MediaActionsViewModel get() {
    // Providers are read on each call, so every get() produces a separate view model. How the two
    // use cases and the observer are reused is up to the providers.
    return newInstance(updateMediaInBasketUseCaseProvider.get(), updateMediaInFavoritesUseCaseProvider.get(), observeSessionDetailProvider.get());
  }

  /**
   * No provider is queried here, so an unsatisfiable dependency shows up only when get() is
   * called.
   */
  public static MediaActionsViewModel_Factory create(
      Provider<UpdateMediaInBasketUseCase> updateMediaInBasketUseCaseProvider,
      Provider<UpdateMediaInFavoritesUseCase> updateMediaInFavoritesUseCaseProvider,
      Provider<ObserveSessionDetail> observeSessionDetailProvider) {
    return new MediaActionsViewModel_Factory(updateMediaInBasketUseCaseProvider, updateMediaInFavoritesUseCaseProvider, observeSessionDetailProvider);
  }

  /**
   * Lets callers that already have both use cases and the observer skip the providers. The
   * distinct parameter types make an argument mix-up a compile error.
   */
  public static MediaActionsViewModel newInstance(
      UpdateMediaInBasketUseCase updateMediaInBasketUseCase,
      UpdateMediaInFavoritesUseCase updateMediaInFavoritesUseCase,
      ObserveSessionDetail observeSessionDetail) {
    return new MediaActionsViewModel(updateMediaInBasketUseCase, updateMediaInFavoritesUseCase, observeSessionDetail);
  }
}
