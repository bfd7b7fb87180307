/*
 * Registers CollectionActionsViewModel with Hilt using two Dagger modules. BindsModule contributes
 * the view model to a string-keyed map of ViewModel, and KeyModule contributes the same class name
 * to a set of strings.
 */
package com.melnelix.ui.common.components.dialogs.collections;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CollectionActionsViewModel_HiltModules {
  private CollectionActionsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melnelix.ui.common.components.dialogs.collections.CollectionActionsViewModel")
    public abstract ViewModel binds(CollectionActionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.melnelix.ui.common.components.dialogs.collections.CollectionActionsViewModel";
    }
  }
}
