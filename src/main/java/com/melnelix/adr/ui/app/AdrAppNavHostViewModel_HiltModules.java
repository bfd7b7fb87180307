/*
 * Registers AdrAppNavHostViewModel through Dagger multibindings: BindsModule binds it into a
 * string-keyed map of ViewModel, and KeyModule contributes the same class name to a set of
 * strings. The map key and the set entry must stay identical.
 */
package com.melnelix.adr.ui.app;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AdrAppNavHostViewModel_HiltModules {
  private AdrAppNavHostViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melnelix.adr.ui.app.AdrAppNavHostViewModel")
    public abstract ViewModel binds(AdrAppNavHostViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.melnelix.adr.ui.app.AdrAppNavHostViewModel";
    }
  }
}
