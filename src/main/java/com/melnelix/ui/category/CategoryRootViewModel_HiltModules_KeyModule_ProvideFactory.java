/*
 * Exposes the CategoryRootViewModel key string as a Dagger Factory<String>. get() forwards to the
 * static provide(), which calls KeyModule.provide() and passes the result through
 * Preconditions.checkNotNullFromProvides, so a null key throws instead of reaching the set.
 * create() returns the same instance every time.
 */
package com.melnelix.ui.category;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CategoryRootViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CategoryRootViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CategoryRootViewModel_HiltModules.KeyModule.provide());
  }

  // Initialization-on-demand holder: the JVM loads this class on the first create() call, so
  // INSTANCE is created once and is published safely across threads.
  private static final class InstanceHolder {
    private static final CategoryRootViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CategoryRootViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
