/*
 * Supplies the Converter.Factory that RetrofitModule builds for JSON. The factory takes no inputs,
 * so a single lazily created instance is shared by all create() calls.
 */
package com.melnelix.data.impl.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Converter;

public final class RetrofitModule_ProvideJsonConverterFactoryFactory implements Factory<Converter.Factory> {
  @Override
  public Converter.Factory get() {
    return provideJsonConverterFactory();
  }

  public static RetrofitModule_ProvideJsonConverterFactoryFactory create() {
    // The shared instance is enough because get() reads no state.
    return InstanceHolder.INSTANCE;
  }

  public static Converter.Factory provideJsonConverterFactory() {
    // A null return from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideJsonConverterFactory());
  }

  /**
   * The holder is initialised on the first access from create(), which builds the shared factory
   * once.
   */
  private static final class InstanceHolder {
    private static final RetrofitModule_ProvideJsonConverterFactoryFactory INSTANCE = new RetrofitModule_ProvideJsonConverterFactoryFactory();
  }
}
