/*
 * Registers SyncViewModel with Hilt through two Dagger modules. BindsModule adds the view model to
 * a String-keyed multibound map of ViewModel, and KeyModule adds the same fully qualified
 * class-name string to a multibound set of keys.
 */
package com.melnelix.ui.auth.sync;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SyncViewModel_HiltModules {
  private SyncViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melnelix.ui.auth.sync.SyncViewModel")
    public abstract ViewModel binds(SyncViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.melnelix.ui.auth.sync.SyncViewModel";
    }
  }
}
