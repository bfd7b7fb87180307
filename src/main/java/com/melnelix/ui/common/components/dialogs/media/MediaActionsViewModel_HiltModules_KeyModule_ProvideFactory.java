/*
 * Hands the KeyModule class-name string to Dagger after a null check that fails fast on a null. It
 * shares one factory object through a holder class.
 */
package com.melnelix.ui.common.components.dialogs.media;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaActionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MediaActionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MediaActionsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder is loaded only when create() first runs, so the JVM constructs INSTANCE once and on
   * demand.
   */
  private static final class InstanceHolder {
    private static final MediaActionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MediaActionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
