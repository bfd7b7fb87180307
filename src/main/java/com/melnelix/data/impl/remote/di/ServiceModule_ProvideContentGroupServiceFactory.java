/*
 * Supplies a ContentGroupService. Each get() fetches a Retrofit from the held provider and passes
 * it to ServiceModule.provideContentGroupService. The returned service is null-checked before
 * callers see it.
 */
package com.melnelix.data.impl.remote.di;

import com.melnelix.data.impl.remote.services.ContentGroupService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideContentGroupServiceFactory implements Factory<ContentGroupService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideContentGroupServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContentGroupService get() {
    // The Retrofit comes from the provider at call time, so its binding decides which Retrofit
    // backs the service.
    return provideContentGroupService(retrofitProvider.get());
  }

  public static ServiceModule_ProvideContentGroupServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    // Only the provider is captured here, and no Retrofit is created yet.
    return new ServiceModule_ProvideContentGroupServiceFactory(retrofitProvider);
  }

  public static ContentGroupService provideContentGroupService(Retrofit retrofit) {
    // A null from the module method fails fast with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideContentGroupService(retrofit));
  }
}
