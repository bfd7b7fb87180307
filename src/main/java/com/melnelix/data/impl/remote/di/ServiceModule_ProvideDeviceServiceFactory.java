/*
 * Supplies a DeviceService. get() reads a Retrofit from the held provider, then the static
 * provideDeviceService passes it to ServiceModule and rejects a null result.
 */
package com.melnelix.data.impl.remote.di;

import com.melnelix.data.impl.remote.services.DeviceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideDeviceServiceFactory implements Factory<DeviceService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideDeviceServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeviceService get() {
    // The Retrofit is fetched on each call, and this factory does no caching.
    return provideDeviceService(retrofitProvider.get());
  }

  public static ServiceModule_ProvideDeviceServiceFactory create(Provider<Retrofit> retrofitProvider) {
    // create() stores the provider without querying it.
    return new ServiceModule_ProvideDeviceServiceFactory(retrofitProvider);
  }

  public static DeviceService provideDeviceService(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideDeviceService(retrofit));
  }
}
