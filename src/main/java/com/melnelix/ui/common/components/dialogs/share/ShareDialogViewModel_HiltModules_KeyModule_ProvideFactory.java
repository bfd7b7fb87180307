/*
 * Gives Dagger the KeyModule class-name string, wrapped in a null check that throws when provide
 * returns null. It shares one factory object through a lazily loaded holder.
 */
package com.melnelix.ui.common.components.dialogs.share;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ShareDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ShareDialogViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder is initialised on the first create() call, so the JVM creates the single INSTANCE
   * once and only when it is needed.
   */
  private static final class InstanceHolder {
    private static final ShareDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShareDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
