/*
 * Creates NotificationListScreenViewModel, whose constructor takes no arguments, so the factory
 * holds no state. create returns the single instance in InstanceHolder. get and newInstance build
 * a new view model on each call.
 */
package com.melnelix.ui.notifications.list;

import dagger.internal.Factory;

public final class NotificationListScreenViewModel_Factory implements Factory<NotificationListScreenViewModel> {
  @Override
  public NotificationListScreenViewModel get() {
    return newInstance();
  }

  public static NotificationListScreenViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationListScreenViewModel newInstance() {
    return new NotificationListScreenViewModel();
  }

  private static final class InstanceHolder {
    private static final NotificationListScreenViewModel_Factory INSTANCE = new NotificationListScreenViewModel_Factory();
  }
}
