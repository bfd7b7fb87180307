/*
 * Wraps AddToCollectionViewModel's KeyModule key in a Factory for the dependency graph. create
 * hands out a single instance built lazily through the InstanceHolder class. get and the static
 * provide both forward to KeyModule.provide(), with Preconditions failing on a null key.
 */
package com.melnelix.ui.collections.dialogs.addto;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddToCollectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddToCollectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddToCollectionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddToCollectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddToCollectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
