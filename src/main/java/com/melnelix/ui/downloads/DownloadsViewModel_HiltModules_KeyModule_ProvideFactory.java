/*
 * Hands the DownloadsViewModel key string to Dagger. Both get and the static provide read
 * KeyModule.provide, and create always returns one shared instance.
 */
package com.melnelix.ui.downloads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DownloadsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DownloadsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DownloadsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first initialised, which happens on the first create call.
     */
    private static final DownloadsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DownloadsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
