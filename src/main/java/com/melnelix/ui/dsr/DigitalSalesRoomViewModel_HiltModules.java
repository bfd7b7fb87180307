/*
 * Registers DigitalSalesRoomViewModel under its fully qualified class name in two ways.
 * BindsModule adds it as an entry in a string-keyed ViewModel map, and KeyModule adds the name to
 * a string set.
 */
package com.melnelix.ui.dsr;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DigitalSalesRoomViewModel_HiltModules {
  private DigitalSalesRoomViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melnelix.ui.dsr.DigitalSalesRoomViewModel")
    public abstract ViewModel binds(DigitalSalesRoomViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey above character for character.
      return "com.melnelix.ui.dsr.DigitalSalesRoomViewModel";
    }
  }
}
