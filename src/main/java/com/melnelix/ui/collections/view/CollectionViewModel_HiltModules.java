/*
 * Lets Hilt find CollectionViewModel by name through two modules. BindsModule maps the class name
 * to the view model in the ViewModel map. KeyModule adds that name to a string set. Keep the two
 * strings identical so both entries describe the same view model.
 */
package com.melnelix.ui.collections.view;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CollectionViewModel_HiltModules {
  private CollectionViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melnelix.ui.collections.view.CollectionViewModel")
    public abstract ViewModel binds(CollectionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.melnelix.ui.collections.view.CollectionViewModel";
    }
  }
}
