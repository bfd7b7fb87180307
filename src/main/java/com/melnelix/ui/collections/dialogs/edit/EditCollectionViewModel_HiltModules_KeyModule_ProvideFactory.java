/*
 * Turns EditCollectionViewModel's KeyModule key into a Dagger Factory. create returns one lazily
 * created instance kept in InstanceHolder. get and static provide both return KeyModule.provide(),
 * checked by Preconditions so that a null key fails at once.
 */
package com.melnelix.ui.collections.dialogs.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditCollectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditCollectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EditCollectionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EditCollectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditCollectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
