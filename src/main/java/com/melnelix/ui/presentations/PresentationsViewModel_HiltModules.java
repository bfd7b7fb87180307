/*
 * Registers PresentationsViewModel with Dagger. BindsModule binds it into a map of ViewModel
 * entries under its fully qualified class name, and KeyModule puts that same name into a set of
 * strings. Both literals must change together so the set entry keeps matching the map key.
 */
package com.melnelix.ui.presentations;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PresentationsViewModel_HiltModules {
  private PresentationsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melnelix.ui.presentations.PresentationsViewModel")
    public abstract ViewModel binds(PresentationsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.melnelix.ui.presentations.PresentationsViewModel";
    }
  }
}
