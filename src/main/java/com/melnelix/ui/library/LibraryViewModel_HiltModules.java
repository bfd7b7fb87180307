/*
 * Registers LibraryViewModel with Hilt's view model lookup in two parts. BindsModule adds the
 * instance to a map of ViewModel keyed by the class name string. KeyModule adds that same string
 * to a set of keys.
 */
package com.melnelix.ui.library;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LibraryViewModel_HiltModules {
  private LibraryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @IntoMap
    @StringKey("com.melnelix.ui.library.LibraryViewModel")
    @Binds
    public abstract ViewModel binds(LibraryViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string matches the StringKey on binds, so the key set entry and the map entry name
      // the same view model.
      return "com.melnelix.ui.library.LibraryViewModel";
    }
  }
}
