/*
 * Registers NotificationListScreenViewModel with Dagger. BindsModule binds the view model into a
 * map of ViewModel entries under its fully qualified class name, and KeyModule adds that same name
 * to a set of strings. Both literals must be edited together if the class moves or is renamed, so
 * the set entry stays equal to the map key.
 */
package com.melnelix.ui.notifications.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationListScreenViewModel_HiltModules {
  private NotificationListScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melnelix.ui.notifications.list.NotificationListScreenViewModel")
    public abstract ViewModel binds(NotificationListScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.melnelix.ui.notifications.list.NotificationListScreenViewModel";
    }
  }
}
