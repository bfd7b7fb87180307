/*
 * Makes AddToCollectionViewModel reachable by Hilt through two modules. BindsModule adds the view
 * model under its fully qualified name to the string-keyed ViewModel map. KeyModule adds that same
 * name to a string set. Both literals must stay equal for the two entries to refer to the same
 * view model.
 */
package com.melnelix.ui.collections.dialogs.addto;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddToCollectionViewModel_HiltModules {
  private AddToCollectionViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melnelix.ui.collections.dialogs.addto.AddToCollectionViewModel")
    public abstract ViewModel binds(AddToCollectionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.melnelix.ui.collections.dialogs.addto.AddToCollectionViewModel";
    }
  }
}
