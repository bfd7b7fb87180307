/*
 * Supplies an AccountService by passing a Retrofit from the held provider to
 * ServiceModule.provideAccountService and null-checking the result. The Retrofit input has the
 * type produced by the three RetrofitModule Retrofit factories.
 */
package com.melnelix.data.impl.remote.di;

import com.melnelix.data.impl.remote.services.AccountService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideAccountServiceFactory implements Factory<AccountService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideAccountServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountService get() {
    // The Retrofit is fetched on each call, so repeated get() calls return whatever the module
    // builds each time, with no caching here.
    return provideAccountService(retrofitProvider.get());
  }

  public static ServiceModule_ProvideAccountServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideAccountServiceFactory(retrofitProvider);
  }

  public static AccountService provideAccountService(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if ServiceModule returns null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideAccountService(retrofit));
  }
}
