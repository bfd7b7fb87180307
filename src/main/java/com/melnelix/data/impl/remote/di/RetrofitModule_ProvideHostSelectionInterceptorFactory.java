/*
 * Supplies a HostSelectionInterceptor through RetrofitModule's provider method rather than its
 * constructor. get() reads a Context from the held provider, passes it to the static
 * provideHostSelectionInterceptor, and that method calls the module singleton and null-checks the
 * result.
 */
package com.melnelix.data.impl.remote.di;

import android.content.Context;

import com.melnelix.data.impl.remote.HostSelectionInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvideHostSelectionInterceptorFactory implements Factory<HostSelectionInterceptor> {
  private final Provider<Context> contextProvider;

  public RetrofitModule_ProvideHostSelectionInterceptorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HostSelectionInterceptor get() {
    return provideHostSelectionInterceptor(contextProvider.get());
  }

  public static RetrofitModule_ProvideHostSelectionInterceptorFactory create(
      Provider<Context> contextProvider) {
    return new RetrofitModule_ProvideHostSelectionInterceptorFactory(contextProvider);
  }

  public static HostSelectionInterceptor provideHostSelectionInterceptor(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never hands back a null interceptor.
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideHostSelectionInterceptor(context));
  }
}
