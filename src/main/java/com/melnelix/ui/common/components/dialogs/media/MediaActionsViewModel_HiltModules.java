/*
 * Registers MediaActionsViewModel with Hilt through two Dagger modules. BindsModule maps the view
 * model into a ViewModel map under its class name, and KeyModule adds that name to a string set.
 */
package com.melnelix.ui.common.components.dialogs.media;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MediaActionsViewModel_HiltModules {
  private MediaActionsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melnelix.ui.common.components.dialogs.media.MediaActionsViewModel")
    public abstract ViewModel binds(MediaActionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.melnelix.ui.common.components.dialogs.media.MediaActionsViewModel";
    }
  }
}
