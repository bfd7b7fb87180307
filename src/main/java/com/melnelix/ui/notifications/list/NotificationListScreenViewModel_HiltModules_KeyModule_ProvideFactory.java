/*
 * Serves the NotificationListScreenViewModel key string through the Dagger Factory interface. get
 * and the static provide delegate to KeyModule.provide and pass its result through
 * Preconditions.checkNotNullFromProvides, which throws if the value is null. create always returns
 * the one stateless instance that InstanceHolder holds.
 */
package com.melnelix.ui.notifications.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationListScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotificationListScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NotificationListScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NotificationListScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationListScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
