/*
 * Supplies a CarouselService through ServiceModule.provideCarouselService. It reads a Retrofit
 * from its provider on each get() and null-checks the service the module returns.
 */
package com.melnelix.data.impl.remote.di;

import com.melnelix.data.impl.remote.services.CarouselService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideCarouselServiceFactory implements Factory<CarouselService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideCarouselServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CarouselService get() {
    // Each call asks the provider again, and this class holds no cached service.
    return provideCarouselService(retrofitProvider.get());
  }

  public static ServiceModule_ProvideCarouselServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    // create() only wraps the provider, and no Retrofit is needed until get().
    return new ServiceModule_ProvideCarouselServiceFactory(retrofitProvider);
  }

  public static CarouselService provideCarouselService(Retrofit retrofit) {
    // If the module returns null, a NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideCarouselService(retrofit));
  }
}
