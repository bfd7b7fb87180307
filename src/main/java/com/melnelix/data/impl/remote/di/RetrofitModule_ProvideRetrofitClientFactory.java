/*
 * Builds the OkHttpClient through RetrofitModule.provideRetrofitClient from three interceptors:
 * logging, user agent and host selection. Each get() asks the three providers in turn, passes
 * their results to the module and null-checks what comes back. The inputs have the same types that
 * RetrofitModule_ProvideHttpLoggingInterceptorFactory, UserAgentInterceptor_Factory and
 * HostSelectionInterceptor_Factory produce. The resulting OkHttpClient is the first input type of
 * the three Retrofit factories, so this factory sits between the interceptor factories and the
 * Retrofit factories.
 */
package com.melnelix.data.impl.remote.di;

import com.melnelix.data.impl.remote.HostSelectionInterceptor;
import com.melnelix.data.impl.remote.UserAgentInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class RetrofitModule_ProvideRetrofitClientFactory implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  /**
   * The HostSelectionInterceptor can come from either HostSelectionInterceptor_Factory or
   * RetrofitModule_ProvideHostSelectionInterceptorFactory; the binding of this provider decides
   * which.
   */
  private final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  public RetrofitModule_ProvideRetrofitClientFactory(Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptors are fetched in the module's parameter order: logging, user agent, host
    // selection. Swapping providers here would pass the wrong types.
    return provideRetrofitClient(loggingInterceptorProvider.get(), userAgentInterceptorProvider.get(), hostSelectionInterceptorProvider.get());
  }

  public static RetrofitModule_ProvideRetrofitClientFactory create(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    // Building the factory queries no provider. The interceptors are created only when get() runs.
    return new RetrofitModule_ProvideRetrofitClientFactory(loggingInterceptorProvider, userAgentInterceptorProvider, hostSelectionInterceptorProvider);
  }

  public static OkHttpClient provideRetrofitClient(HttpLoggingInterceptor loggingInterceptor,
      UserAgentInterceptor userAgentInterceptor, HostSelectionInterceptor hostSelectionInterceptor) {
    // If the module method returns null, a NullPointerException is thrown here instead of a null
    // client reaching the Retrofit factories.
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideRetrofitClient(loggingInterceptor, userAgentInterceptor, hostSelectionInterceptor));
  }
}
