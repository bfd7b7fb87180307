/*
 * Adds DownloadsViewModel to a string-keyed ViewModel map through BindsModule, and adds its class
 * name to a string set through KeyModule. Both use the same fully qualified name.
 */
package com.melnelix.ui.downloads;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DownloadsViewModel_HiltModules {
  private DownloadsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Needs no body, because Dagger turns the DownloadsViewModel binding itself into the map
     * entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.melnelix.ui.downloads.DownloadsViewModel")
    public abstract ViewModel binds(DownloadsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.melnelix.ui.downloads.DownloadsViewModel";
    }
  }
}
