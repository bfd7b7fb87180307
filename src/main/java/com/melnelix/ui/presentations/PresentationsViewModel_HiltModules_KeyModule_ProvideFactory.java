/*
 * Serves the PresentationsViewModel key string as a Dagger Factory. get and the static provide
 * call KeyModule.provide and pass the result through Preconditions.checkNotNullFromProvides, which
 * throws on null. create returns the one shared instance from InstanceHolder.
 */
package com.melnelix.ui.presentations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PresentationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PresentationsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PresentationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PresentationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
