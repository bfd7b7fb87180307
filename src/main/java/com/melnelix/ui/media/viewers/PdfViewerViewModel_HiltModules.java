/*
 * Registers PdfViewerViewModel with Hilt's view model lookup. BindsModule puts the instance into a
 * map of ViewModel keyed by its full class name. KeyModule adds the same name string to a set of
 * keys.
 */
package com.melnelix.ui.media.viewers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PdfViewerViewModel_HiltModules {
  private PdfViewerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @IntoMap
    @StringKey("com.melnelix.ui.media.viewers.PdfViewerViewModel")
    @Binds
    public abstract ViewModel binds(PdfViewerViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on binds, so the key set entry and the map entry
      // match.
      return "com.melnelix.ui.media.viewers.PdfViewerViewModel";
    }
  }
}
