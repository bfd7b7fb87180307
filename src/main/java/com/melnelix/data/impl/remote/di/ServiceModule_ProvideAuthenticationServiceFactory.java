/*
 * Supplies an AuthenticationService. get() takes a Retrofit from the stored provider and hands it
 * to ServiceModule.provideAuthenticationService, and that static method rejects a null result.
 * Which of the Retrofit instances arrives depends on the binding of retrofitProvider.
 */
package com.melnelix.data.impl.remote.di;

import com.melnelix.data.impl.remote.services.AuthenticationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideAuthenticationServiceFactory implements Factory<AuthenticationService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideAuthenticationServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthenticationService get() {
    // The Retrofit is read when get() runs, not when the factory is built.
    return provideAuthenticationService(retrofitProvider.get());
  }

  public static ServiceModule_ProvideAuthenticationServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideAuthenticationServiceFactory(retrofitProvider);
  }

  public static AuthenticationService provideAuthenticationService(Retrofit retrofit) {
    // A null service from the module triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideAuthenticationService(retrofit));
  }
}
