/*
 * Produces ObserveCarouselDetailImpl objects for Dagger. Besides a CarouselRepository, the
 * observer receives three other observer interfaces: category, media and collection detail.
 * Resolving one carousel observer therefore also resolves the observers those factories build, and
 * each of them pulls in its own repositories. Providers are stored at construction and resolved
 * only inside get().
 */
package com.melnelix.domain.impl.observers;

import com.melnelix.data.repositories.CarouselRepository;
import com.melnelix.domain.observers.ObserveCategoryDetail;
import com.melnelix.domain.observers.ObserveCollectionDetail;
import com.melnelix.domain.observers.ObserveMediaDetail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveCarouselDetailImpl_Factory implements Factory<ObserveCarouselDetailImpl> {
  private final Provider<CarouselRepository> carouselRepositoryProvider;

  /**
   * The three observer dependencies are declared as interfaces, so the binding for each interface
   * decides which implementation is injected.
   */
  private final Provider<ObserveCategoryDetail> observeCategoryDetailProvider;

  private final Provider<ObserveMediaDetail> observeMediaDetailProvider;

  private final Provider<ObserveCollectionDetail> observeCollectionDetailProvider;

  public ObserveCarouselDetailImpl_Factory(Provider<CarouselRepository> carouselRepositoryProvider,
      Provider<ObserveCategoryDetail> observeCategoryDetailProvider,
      Provider<ObserveMediaDetail> observeMediaDetailProvider,
      Provider<ObserveCollectionDetail> observeCollectionDetailProvider) {
    this.carouselRepositoryProvider = carouselRepositoryProvider;
    this.observeCategoryDetailProvider = observeCategoryDetailProvider;
    this.observeMediaDetailProvider = observeMediaDetailProvider;
    this.observeCollectionDetailProvider = observeCollectionDetailProvider;
  }

  @Override
  public ObserveCarouselDetailImpl get() {
    // The four providers are resolved left to right on every call. Resolving the category and
    // collection observers can construct their own dependencies in turn, including further media
    // detail observers, before this carousel observer is built.
    return newInstance(carouselRepositoryProvider.get(), observeCategoryDetailProvider.get(), observeMediaDetailProvider.get(), observeCollectionDetailProvider.get());
  }

  public static ObserveCarouselDetailImpl_Factory create(
      Provider<CarouselRepository> carouselRepositoryProvider,
      Provider<ObserveCategoryDetail> observeCategoryDetailProvider,
      Provider<ObserveMediaDetail> observeMediaDetailProvider,
      Provider<ObserveCollectionDetail> observeCollectionDetailProvider) {
    return new ObserveCarouselDetailImpl_Factory(carouselRepositoryProvider, observeCategoryDetailProvider, observeMediaDetailProvider, observeCollectionDetailProvider);
  }

  public static ObserveCarouselDetailImpl newInstance(CarouselRepository carouselRepository,
      ObserveCategoryDetail observeCategoryDetail, ObserveMediaDetail observeMediaDetail,
      ObserveCollectionDetail observeCollectionDetail) {
    // The positional order must match ObserveCarouselDetailImpl's constructor.
    return new ObserveCarouselDetailImpl(carouselRepository, observeCategoryDetail, observeMediaDetail, observeCollectionDetail);
  }
}
