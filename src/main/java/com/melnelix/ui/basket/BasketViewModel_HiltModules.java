/*
 * Registers BasketViewModel with Hilt through two Dagger modules. BindsModule adds the view model
 * to a String-keyed multibound map of ViewModel, and KeyModule contributes that same class-name
 * string to a multibound set of keys.
 */
package com.melnelix.ui.basket;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BasketViewModel_HiltModules {
  private BasketViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melnelix.ui.basket.BasketViewModel")
    public abstract ViewModel binds(BasketViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.melnelix.ui.basket.BasketViewModel";
    }
  }
}
