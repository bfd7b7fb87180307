/*
 * Registers MediaViewerViewModel with Hilt's view model lookup. BindsModule puts the instance into
 * a map of ViewModel keyed by its class name. KeyModule adds the same name string to a set of
 * keys.
 */
package com.melnelix.ui.media;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MediaViewerViewModel_HiltModules {
  private MediaViewerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @IntoMap
    @StringKey("com.melnelix.ui.media.MediaViewerViewModel")
    @Binds
    public abstract ViewModel binds(MediaViewerViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string matches the StringKey on binds, so the key set and the map entry refer to the
      // same view model.
      return "com.melnelix.ui.media.MediaViewerViewModel";
    }
  }
}
