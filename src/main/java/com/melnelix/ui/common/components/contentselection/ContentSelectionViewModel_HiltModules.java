/*
 * Registers ContentSelectionViewModel with Hilt through two Dagger modules. BindsModule adds the
 * view model to a map of ViewModel keyed by its fully qualified class name, and KeyModule adds
 * that same name to a set of strings.
 */
package com.melnelix.ui.common.components.contentselection;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ContentSelectionViewModel_HiltModules {
  private ContentSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melnelix.ui.common.components.contentselection.ContentSelectionViewModel")
    public abstract ViewModel binds(ContentSelectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.melnelix.ui.common.components.contentselection.ContentSelectionViewModel";
    }
  }
}
