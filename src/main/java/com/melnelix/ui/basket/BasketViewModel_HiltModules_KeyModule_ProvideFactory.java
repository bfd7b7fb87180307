/*
 * Exposes the BasketViewModel key string as a Dagger Factory<String>. Both get() and the static
 * provide() return KeyModule.provide() after Preconditions.checkNotNullFromProvides, which throws
 * if the result is null. create() always returns one shared instance kept in a holder class.
 */
package com.melnelix.ui.basket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BasketViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BasketViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BasketViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM initializes this holder class on first access to INSTANCE, so the single factory is
  // created lazily and exactly once, with no explicit locking.
  private static final class InstanceHolder {
    private static final BasketViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BasketViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
