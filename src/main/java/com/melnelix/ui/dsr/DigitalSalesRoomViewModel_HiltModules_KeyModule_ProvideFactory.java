/*
 * Provides the DigitalSalesRoomViewModel key string to Dagger through one stateless shared
 * factory; get simply delegates to the static provide.
 */
package com.melnelix.ui.dsr;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DigitalSalesRoomViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DigitalSalesRoomViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, which a literal return cannot do.
    return Preconditions.checkNotNullFromProvides(DigitalSalesRoomViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DigitalSalesRoomViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DigitalSalesRoomViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
