/*
 * Registers CategoryViewModel with Hilt through two Dagger modules. BindsModule puts the view
 * model into a String-keyed multibound map of ViewModel, and KeyModule adds the same fully
 * qualified class-name string to a multibound set of keys.
 */
package com.melnelix.ui.category.view;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CategoryViewModel_HiltModules {
  private CategoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melnelix.ui.category.view.CategoryViewModel")
    public abstract ViewModel binds(CategoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.melnelix.ui.category.view.CategoryViewModel";
    }
  }
}
