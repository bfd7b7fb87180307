/*
 * Supplies the KeyModule class-name string to Dagger. The value passes through
 * checkNotNullFromProvides, so a null result fails at once, and create() hands out one shared
 * factory.
 */
package com.melnelix.ui.common.components.contentselection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ContentSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ContentSelectionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded only on the first create() call, so JVM class initialisation builds
   * the single instance lazily and only once.
   */
  private static final class InstanceHolder {
    private static final ContentSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContentSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
