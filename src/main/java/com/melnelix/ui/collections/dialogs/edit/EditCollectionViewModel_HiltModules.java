/*
 * Binds EditCollectionViewModel into Hilt's view model lookup. BindsModule places it in the
 * string-keyed ViewModel map under its fully qualified class name. KeyModule contributes the
 * identical string to a key set. Changing one literal without the other leaves the entries out of
 * step.
 */
package com.melnelix.ui.collections.dialogs.edit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EditCollectionViewModel_HiltModules {
  private EditCollectionViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melnelix.ui.collections.dialogs.edit.EditCollectionViewModel")
    public abstract ViewModel binds(EditCollectionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.melnelix.ui.collections.dialogs.edit.EditCollectionViewModel";
    }
  }
}
