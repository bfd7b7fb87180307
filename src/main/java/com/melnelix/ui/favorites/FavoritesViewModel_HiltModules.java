/*
 * Makes FavoritesViewModel known to Dagger by its fully qualified class name. BindsModule adds it
 * to a string-keyed ViewModel map, and KeyModule adds the name to a string set.
 */
package com.melnelix.ui.favorites;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FavoritesViewModel_HiltModules {
  /**
   * Private constructors here and in both modules stop instantiation; Dagger only uses the methods
   * they declare.
   */
  private FavoritesViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melnelix.ui.favorites.FavoritesViewModel")
    public abstract ViewModel binds(FavoritesViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.melnelix.ui.favorites.FavoritesViewModel";
    }
  }
}
