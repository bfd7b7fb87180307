/*
 * Builds CarouselRepositoryImpl instances from a carousel DAO, a user–carousel relationship DAO, a
 * carousel service and a dispatcher. The providers are stored at construction and resolved only
 * inside get(). get() forwards the four values to newInstance, so each call returns a newly
 * constructed repository.
 */
package com.melnelix.data.impl.repository.repositories;

import com.melnelix.data.impl.local.db.daos.CarouselDao;
import com.melnelix.data.impl.local.db.daos.relationships.UserCarouselDao;
import com.melnelix.data.impl.remote.services.CarouselService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CarouselRepositoryImpl_Factory implements Factory<CarouselRepositoryImpl> {
  private final Provider<CarouselDao> carouselDaoProvider;

  private final Provider<UserCarouselDao> userCarouselDaoProvider;

  private final Provider<CarouselService> carouselServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CarouselRepositoryImpl_Factory(Provider<CarouselDao> carouselDaoProvider,
      Provider<UserCarouselDao> userCarouselDaoProvider,
      Provider<CarouselService> carouselServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.carouselDaoProvider = carouselDaoProvider;
    this.userCarouselDaoProvider = userCarouselDaoProvider;
    this.carouselServiceProvider = carouselServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CarouselRepositoryImpl get() {
    // Resolves the providers in declaration order on every call. A dependency that cannot be
    // supplied therefore fails here, not when the factory is created.
    return newInstance(carouselDaoProvider.get(), userCarouselDaoProvider.get(), carouselServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static CarouselRepositoryImpl_Factory create(
      Provider<CarouselDao> carouselDaoProvider,
      Provider<UserCarouselDao> userCarouselDaoProvider,
      Provider<CarouselService> carouselServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CarouselRepositoryImpl_Factory(carouselDaoProvider, userCarouselDaoProvider, carouselServiceProvider, ioDispatcherProvider);
  }

  /**
   * Constructs the repository directly from resolved values. The four parameter types are all
   * distinct, so passing them out of order fails to compile rather than sending a dependency to
   * the wrong slot.
   */
  public static CarouselRepositoryImpl newInstance(CarouselDao carouselDao,
      UserCarouselDao userCarouselDao, CarouselService carouselService,
      CoroutineDispatcher ioDispatcher) {
    return new CarouselRepositoryImpl(carouselDao, userCarouselDao, carouselService, ioDispatcher);
  }
}
