/*
 * Exposes KeyModule's key string as a Dagger Factory. create always returns one shared instance
 * held in a nested holder class, which the JVM initializes on first use without explicit locking.
 * Both get and the static provide return KeyModule.provide() after Preconditions rejects a null
 * result.
 */
package com.melnelix.ui.collections;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectionsUiRootViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CollectionsUiRootViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CollectionsUiRootViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CollectionsUiRootViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CollectionsUiRootViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
