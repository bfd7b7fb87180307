/*
 * Supplies the LanguageSelectViewModel key string from KeyModule.provide to Dagger through one
 * shared factory instance that holds no state.
 */
package com.melnelix.ui.common.components.langaugeselection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LanguageSelectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LanguageSelectViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null; here it returns a
    // literal.
    return Preconditions.checkNotNullFromProvides(LanguageSelectViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initialises this holder only on first use, so INSTANCE is created once and lazily.
   */
  private static final class InstanceHolder {
    private static final LanguageSelectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LanguageSelectViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
