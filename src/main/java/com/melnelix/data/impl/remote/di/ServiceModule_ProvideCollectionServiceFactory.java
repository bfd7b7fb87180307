/*
 * Supplies a CollectionService. get() takes a Retrofit from the stored provider and hands it to
 * ServiceModule.provideCollectionService, which is reached through the static
 * provideCollectionService and null-checked there.
 */
package com.melnelix.data.impl.remote.di;

import com.melnelix.data.impl.remote.services.CollectionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideCollectionServiceFactory implements Factory<CollectionService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideCollectionServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CollectionService get() {
    // The provider is consulted on every call, and the factory keeps no service between calls.
    return provideCollectionService(retrofitProvider.get());
  }

  public static ServiceModule_ProvideCollectionServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    // The factory is created without reading the provider.
    return new ServiceModule_ProvideCollectionServiceFactory(retrofitProvider);
  }

  public static CollectionService provideCollectionService(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideCollectionService(retrofit));
  }
}
