/*
 * Supplies the Retrofit object made by RetrofitModule.provideRetrofitAuth from three inputs: an
 * OkHttpClient, a NetworkResponseCallAdapter.Factory and a Converter.Factory. The constructor only
 * stores the three providers. get() queries them each time it runs and passes the results to the
 * module, which gets them in that fixed order. Its parameter types match
 * RetrofitModule_ProvideRetrofitFactory and the Legacy factory, so the wiring of these providers
 * decides which client and adapters this Retrofit gets.
 */
package com.melnelix.data.impl.remote.di;

import com.melnelix.data.impl.remote.NetworkResponseCallAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RetrofitModule_ProvideRetrofitAuthFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<NetworkResponseCallAdapter.Factory> callAdapterFactoryProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  public RetrofitModule_ProvideRetrofitAuthFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<NetworkResponseCallAdapter.Factory> callAdapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // The providers are read in the order the module method declares its parameters: client, then
    // call adapter factory, then converter factory.
    return provideRetrofitAuth(okHttpClientProvider.get(), callAdapterFactoryProvider.get(), converterFactoryProvider.get());
  }

  public static RetrofitModule_ProvideRetrofitAuthFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<NetworkResponseCallAdapter.Factory> callAdapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    // create() only wraps the providers. No provider is queried until get() is called.
    return new RetrofitModule_ProvideRetrofitAuthFactory(okHttpClientProvider, callAdapterFactoryProvider, converterFactoryProvider);
  }

  public static Retrofit provideRetrofitAuth(OkHttpClient client,
      NetworkResponseCallAdapter.Factory callAdapterFactory, Converter.Factory converterFactory) {
    // A null Retrofit from the module method is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideRetrofitAuth(client, callAdapterFactory, converterFactory));
  }
}
