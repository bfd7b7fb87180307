/*
 * Supplies the Retrofit object built by RetrofitModule.provideRetrofitLegacy from an OkHttpClient,
 * a NetworkResponseCallAdapter.Factory and a Converter.Factory. The providers stored by the
 * constructor are queried on every get(), and their results go to the module in that order. This
 * class shares its shape and input types with RetrofitModule_ProvideRetrofitFactory and the Auth
 * factory, and only the module method it calls differs. Which Retrofit a service receives depends
 * on how the service factory's provider is bound.
 */
package com.melnelix.data.impl.remote.di;

import com.melnelix.data.impl.remote.NetworkResponseCallAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RetrofitModule_ProvideRetrofitLegacyFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<NetworkResponseCallAdapter.Factory> callAdapterFactoryProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  public RetrofitModule_ProvideRetrofitLegacyFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<NetworkResponseCallAdapter.Factory> callAdapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are fetched in the module parameter order: client, call adapter factory, converter
    // factory.
    return provideRetrofitLegacy(okHttpClientProvider.get(), callAdapterFactoryProvider.get(), converterFactoryProvider.get());
  }

  public static RetrofitModule_ProvideRetrofitLegacyFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<NetworkResponseCallAdapter.Factory> callAdapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    // Creating the factory only captures the providers and queries none of them.
    return new RetrofitModule_ProvideRetrofitLegacyFactory(okHttpClientProvider, callAdapterFactoryProvider, converterFactoryProvider);
  }

  public static Retrofit provideRetrofitLegacy(OkHttpClient client,
      NetworkResponseCallAdapter.Factory callAdapterFactory, Converter.Factory converterFactory) {
    // A null from the module becomes a NullPointerException here rather than a null Retrofit.
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideRetrofitLegacy(client, callAdapterFactory, converterFactory));
  }
}
