/*
 * Serves the WhatsNewViewModel key string as a Dagger Factory. get and the static provide both
 * call KeyModule.provide and check the result with Preconditions.checkNotNullFromProvides, which
 * throws if it is null. create hands out the single instance kept in InstanceHolder.
 */
package com.melnelix.ui.notifications.whatsnew;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WhatsNewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WhatsNewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WhatsNewViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WhatsNewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WhatsNewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
