/*
 * Builds a HostSelectionInterceptor with its constructor, taking the Context from the held
 * provider. Nothing is cached, so every get() call returns a new interceptor.
 */
package com.melnelix.data.impl.remote;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HostSelectionInterceptor_Factory implements Factory<HostSelectionInterceptor> {
  private final Provider<Context> contextProvider;

  public HostSelectionInterceptor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HostSelectionInterceptor get() {
    // The Context is read when get() runs, not when the factory is built, so the provider chooses
    // the Context for each new interceptor.
    return newInstance(contextProvider.get());
  }

  /**
   * create() and newInstance() are static entry points: the first wraps a provider, and the second
   * builds an interceptor directly from a Context already in hand.
   */
  public static HostSelectionInterceptor_Factory create(Provider<Context> contextProvider) {
    return new HostSelectionInterceptor_Factory(contextProvider);
  }

  public static HostSelectionInterceptor newInstance(Context context) {
    return new HostSelectionInterceptor(context);
  }
}
