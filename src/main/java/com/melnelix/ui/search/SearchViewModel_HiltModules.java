/*
 * Registers SearchViewModel with Hilt via two Dagger modules. KeyModule contributes its fully
 * qualified class name to a string set. BindsModule maps that same name to the injected
 * SearchViewModel in a ViewModel map.
 */
package com.melnelix.ui.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.melnelix.ui.search.SearchViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melnelix.ui.search.SearchViewModel")
    public abstract ViewModel binds(SearchViewModel vm);
  }
}
