/*
 * Supplies the NetworkResponseCallAdapter.Factory from RetrofitModule. The factory has no
 * dependencies, so create() always returns one lazily built instance. The adapter factory it
 * yields is a parameter type of the three Retrofit factories.
 */
package com.melnelix.data.impl.remote.di;

import com.melnelix.data.impl.remote.NetworkResponseCallAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitModule_ProvideNetworkResponseCallAdapterFactoryFactory implements Factory<NetworkResponseCallAdapter.Factory> {
  @Override
  public NetworkResponseCallAdapter.Factory get() {
    return provideNetworkResponseCallAdapterFactory();
  }

  public static RetrofitModule_ProvideNetworkResponseCallAdapterFactoryFactory create() {
    // Reuse is possible because the class has no fields and get() simply calls the static provider
    // method.
    return InstanceHolder.INSTANCE;
  }

  public static NetworkResponseCallAdapter.Factory provideNetworkResponseCallAdapterFactory() {
    // checkNotNullFromProvides turns a null module result into a NullPointerException rather than
    // letting it through.
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideNetworkResponseCallAdapterFactory());
  }

  /**
   * The JVM runs this holder's initialiser on first access, creating the single instance then.
   */
  private static final class InstanceHolder {
    private static final RetrofitModule_ProvideNetworkResponseCallAdapterFactoryFactory INSTANCE = new RetrofitModule_ProvideNetworkResponseCallAdapterFactoryFactory();
  }
}
