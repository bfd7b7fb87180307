/*
 * Registers LanguageSelectViewModel with Dagger twice, both times under its fully qualified class
 * name. BindsModule puts the view model into a string-keyed ViewModel map, and KeyModule adds the
 * same name to a string set.
 */
package com.melnelix.ui.common.components.langaugeselection;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LanguageSelectViewModel_HiltModules {
  private LanguageSelectViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melnelix.ui.common.components.langaugeselection.LanguageSelectViewModel")
    public abstract ViewModel binds(LanguageSelectViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on binds exactly; otherwise the set entry names a key the map
      // does not have.
      return "com.melnelix.ui.common.components.langaugeselection.LanguageSelectViewModel";
    }
  }
}
