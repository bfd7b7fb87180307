/*
 * Provides the KeyModule class-name string to Dagger through a null check that throws if provide
 * returns null. It exposes a single factory object through a lazily loaded holder.
 */
package com.melnelix.ui.common.components.dialogs.collections;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectionActionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CollectionActionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CollectionActionsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested class is initialised on the first create() call. The JVM then builds INSTANCE
   * exactly once, with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final CollectionActionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CollectionActionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
