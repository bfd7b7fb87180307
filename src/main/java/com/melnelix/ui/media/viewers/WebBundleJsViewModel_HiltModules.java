/*
 * Registers WebBundleJsViewModel with Hilt's view model lookup. BindsModule puts the instance into
 * a map of ViewModel keyed by its full class name. KeyModule adds that same name string to a set
 * of keys.
 */
package com.melnelix.ui.media.viewers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WebBundleJsViewModel_HiltModules {
  private WebBundleJsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @IntoMap
    @StringKey("com.melnelix.ui.media.viewers.WebBundleJsViewModel")
    @Binds
    public abstract ViewModel binds(WebBundleJsViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on binds, so the key set entry and the map entry refer to the
      // same view model.
      return "com.melnelix.ui.media.viewers.WebBundleJsViewModel";
    }
  }
}
