/*
 * Exposes KeyModule.provide as a Dagger Factory of String, so get yields the drawer view model's
 * class name for the set binding.
 */
package com.melnelix.adr.ui.app.drawer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationDrawerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NavigationDrawerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null; here
   * it returns a constant literal.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NavigationDrawerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * One shared factory, built lazily on the first create call.
   */
  private static final class InstanceHolder {
    private static final NavigationDrawerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NavigationDrawerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
