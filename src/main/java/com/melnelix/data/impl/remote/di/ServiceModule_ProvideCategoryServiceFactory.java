/*
 * Supplies a CategoryService. get() pulls a Retrofit from the held provider, then the static
 * provideCategoryService calls ServiceModule and null-checks the service it returns.
 */
package com.melnelix.data.impl.remote.di;

import com.melnelix.data.impl.remote.services.CategoryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideCategoryServiceFactory implements Factory<CategoryService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideCategoryServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CategoryService get() {
    // The Retrofit is obtained per call, so this factory adds no caching of its own.
    return provideCategoryService(retrofitProvider.get());
  }

  public static ServiceModule_ProvideCategoryServiceFactory create(Provider<Retrofit> retrofitProvider) {
    // No provider is queried here; the provider is only stored for later get() calls.
    return new ServiceModule_ProvideCategoryServiceFactory(retrofitProvider);
  }

  public static CategoryService provideCategoryService(Retrofit retrofit) {
    // checkNotNullFromProvides raises a NullPointerException for a null module result.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideCategoryService(retrofit));
  }
}
