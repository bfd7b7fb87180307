/*
 * Supplies the Retrofit object returned by RetrofitModule.provideRetrofit. It combines an
 * OkHttpClient, a NetworkResponseCallAdapter.Factory and a Converter.Factory, each pulled from a
 * stored provider whenever get() runs. Its inputs have the same types as the Auth and Legacy
 * Retrofit factories, so how each provider is bound decides what this instance uses. The Retrofit
 * it returns is the input type of every ServiceModule factory.
 */
package com.melnelix.data.impl.remote.di;

import com.melnelix.data.impl.remote.NetworkResponseCallAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RetrofitModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<NetworkResponseCallAdapter.Factory> callAdapterFactoryProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  public RetrofitModule_ProvideRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<NetworkResponseCallAdapter.Factory> callAdapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // The three providers are read in the fixed order client, call adapter, converter, matching
    // the parameters of the module method.
    return provideRetrofit(okHttpClientProvider.get(), callAdapterFactoryProvider.get(), converterFactoryProvider.get());
  }

  public static RetrofitModule_ProvideRetrofitFactory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<NetworkResponseCallAdapter.Factory> callAdapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    // Only the providers are stored, and none is asked for a value until get().
    return new RetrofitModule_ProvideRetrofitFactory(okHttpClientProvider, callAdapterFactoryProvider, converterFactoryProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient client, NetworkResponseCallAdapter.Factory callAdapterFactory,
      Converter.Factory converterFactory) {
    // checkNotNullFromProvides fails with a NullPointerException when the module gives back null.
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideRetrofit(client, callAdapterFactory, converterFactory));
  }
}
