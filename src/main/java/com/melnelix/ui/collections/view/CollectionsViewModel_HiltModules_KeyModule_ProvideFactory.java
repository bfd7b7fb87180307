/*
 * Exposes CollectionsViewModel's KeyModule key as a Factory. create returns a single instance held
 * lazily by InstanceHolder. get and static provide return KeyModule.provide() once Preconditions
 * confirms it is not null.
 */
package com.melnelix.ui.collections.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CollectionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CollectionsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CollectionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CollectionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
