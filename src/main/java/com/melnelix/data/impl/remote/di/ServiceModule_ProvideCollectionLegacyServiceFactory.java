/*
 * Supplies a CollectionLegacyService from a Retrofit. get() reads the Retrofit from its provider
 * and passes it to ServiceModule.provideCollectionLegacyService, then null-checks the result. The
 * Retrofit has the same type as the output of RetrofitModule_ProvideRetrofitLegacyFactory and its
 * siblings.
 */
package com.melnelix.data.impl.remote.di;

import com.melnelix.data.impl.remote.services.CollectionLegacyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideCollectionLegacyServiceFactory implements Factory<CollectionLegacyService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideCollectionLegacyServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CollectionLegacyService get() {
    // A fresh Retrofit lookup happens on every get(), since nothing is memoised here.
    return provideCollectionLegacyService(retrofitProvider.get());
  }

  public static ServiceModule_ProvideCollectionLegacyServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    // Building the factory only records the provider.
    return new ServiceModule_ProvideCollectionLegacyServiceFactory(retrofitProvider);
  }

  public static CollectionLegacyService provideCollectionLegacyService(Retrofit retrofit) {
    // A null service from ServiceModule becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideCollectionLegacyService(retrofit));
  }
}
