/*
 * Serves the MicroLearningViewModel key string as a Dagger Factory. get and the static provide
 * both call KeyModule.provide and pass the result through Preconditions.checkNotNullFromProvides,
 * which throws if the value is null. create returns one shared instance held in InstanceHolder,
 * which the JVM initialises on first access.
 */
package com.melnelix.ui.microlearning;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MicroLearningViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MicroLearningViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MicroLearningViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MicroLearningViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MicroLearningViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
