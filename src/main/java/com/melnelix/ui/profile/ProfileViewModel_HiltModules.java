/*
 * Registers ProfileViewModel with Hilt via two Dagger modules. KeyModule contributes its fully
 * qualified class name to a string set. BindsModule maps that same name to the injected
 * ProfileViewModel in a ViewModel map.
 */
package com.melnelix.ui.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileViewModel_HiltModules {
  private ProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.melnelix.ui.profile.ProfileViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melnelix.ui.profile.ProfileViewModel")
    public abstract ViewModel binds(ProfileViewModel vm);
  }
}
