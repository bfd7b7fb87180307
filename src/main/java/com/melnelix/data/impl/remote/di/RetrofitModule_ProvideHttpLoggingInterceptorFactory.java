/*
 * Supplies the HttpLoggingInterceptor built by RetrofitModule, which needs no inputs. One factory
 * object therefore serves every create() call.
 */
package com.melnelix.data.impl.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class RetrofitModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor();
  }

  public static RetrofitModule_ProvideHttpLoggingInterceptorFactory create() {
    // Every call returns the same holder-backed instance. This works because the factory keeps no
    // fields and so has no per-call state.
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor() {
    // If the module returns null, a NullPointerException is thrown here instead of a null value
    // reaching callers.
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideHttpLoggingInterceptor());
  }

  /**
   * The JVM initialises this holder class only when create() first reads INSTANCE, so the
   * singleton is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final RetrofitModule_ProvideHttpLoggingInterceptorFactory INSTANCE = new RetrofitModule_ProvideHttpLoggingInterceptorFactory();
  }
}
