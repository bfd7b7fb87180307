/*
 * Creates BasketViewModel instances for Dagger from five providers: one session-detail observer,
 * two use cases and two repositories. The constructor and create() only store the providers and
 * resolve nothing. Each get() call resolves all five and passes them to newInstance, which calls
 * the BasketViewModel constructor. Construction happens only in newInstance, so a change to the
 * view model's constructor must be mirrored there, in get(), and in both provider lists.
 */
package com.melnelix.ui.basket;

import com.melnelix.data.repositories.MediaRepository;
import com.melnelix.data.repositories.SessionRepository;
import com.melnelix.domain.observers.ObserveSessionDetail;
import com.melnelix.domain.usecases.UpdateMediaInBasketUseCase;
import com.melnelix.domain.usecases.UpdateMediaInFavoritesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BasketViewModel_Factory implements Factory<BasketViewModel> {
  // Providers are held instead of resolved objects, so dependencies are fetched only when get()
  // runs and again on every later call.
  private final Provider<ObserveSessionDetail> observeSessionDetailProvider;

  private final Provider<UpdateMediaInBasketUseCase> updateMediaInBasketUseCaseProvider;

  private final Provider<UpdateMediaInFavoritesUseCase> updateMediaInFavoritesUseCaseProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public BasketViewModel_Factory(Provider<ObserveSessionDetail> observeSessionDetailProvider,
      Provider<UpdateMediaInBasketUseCase> updateMediaInBasketUseCaseProvider,
      Provider<UpdateMediaInFavoritesUseCase> updateMediaInFavoritesUseCaseProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.observeSessionDetailProvider = observeSessionDetailProvider;
    this.updateMediaInBasketUseCaseProvider = updateMediaInBasketUseCaseProvider;
    this.updateMediaInFavoritesUseCaseProvider = updateMediaInFavoritesUseCaseProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public BasketViewModel get() {
    // Each provider is resolved left to right and its result goes into the matching constructor
    // position. Because the five dependency types all differ, a misordered argument fails to
    // compile instead of wiring the wrong object.
    return newInstance(observeSessionDetailProvider.get(), updateMediaInBasketUseCaseProvider.get(), updateMediaInFavoritesUseCaseProvider.get(), mediaRepositoryProvider.get(), sessionRepositoryProvider.get());
  }

  // Static wiring entry point. It returns a new factory every time and creates no dependency until
  // get() is called.
  public static BasketViewModel_Factory create(
      Provider<ObserveSessionDetail> observeSessionDetailProvider,
      Provider<UpdateMediaInBasketUseCase> updateMediaInBasketUseCaseProvider,
      Provider<UpdateMediaInFavoritesUseCase> updateMediaInFavoritesUseCaseProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new BasketViewModel_Factory(observeSessionDetailProvider, updateMediaInBasketUseCaseProvider, updateMediaInFavoritesUseCaseProvider, mediaRepositoryProvider, sessionRepositoryProvider);
  }

  // Builds a BasketViewModel directly from resolved dependencies and skips the providers. get()
  // delegates here so that construction lives in one place.
  public static BasketViewModel newInstance(ObserveSessionDetail observeSessionDetail,
      UpdateMediaInBasketUseCase updateMediaInBasketUseCase,
      UpdateMediaInFavoritesUseCase updateMediaInFavoritesUseCase,
      MediaRepository mediaRepository, SessionRepository sessionRepository) {
    return new BasketViewModel(observeSessionDetail, updateMediaInBasketUseCase, updateMediaInFavoritesUseCase, mediaRepository, sessionRepository);
  }
}
