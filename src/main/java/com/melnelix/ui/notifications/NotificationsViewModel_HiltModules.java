/*
 * Registers NotificationsViewModel with Dagger. BindsModule binds it into a map of ViewModel
 * entries keyed by its fully qualified class name, and KeyModule contributes that same name to a
 * set of strings. The two literals must match exactly, or the set entry and the map key drift
 * apart.
 */
package com.melnelix.ui.notifications;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationsViewModel_HiltModules {
  private NotificationsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melnelix.ui.notifications.NotificationsViewModel")
    public abstract ViewModel binds(NotificationsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.melnelix.ui.notifications.NotificationsViewModel";
    }
  }
}
