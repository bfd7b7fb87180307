/*
 * Builds NotificationsViewModel objects for Dagger from three providers, one each for the
 * notification, media and session repositories. get fetches a value from every provider on each
 * call and passes them to newInstance, which invokes the constructor. create wraps a given set of
 * providers in a new factory. newInstance can also be used directly when the three repositories
 * are already available.
 */
package com.melnelix.ui.notifications;

import com.melnelix.data.repositories.MediaRepository;
import com.melnelix.data.repositories.NotificationRepository;
import com.melnelix.data.repositories.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  /**
   * The three providers are stored and not called here, so no repository is obtained until get
   * runs. Building the factory therefore costs nothing even if no view model is ever requested.
   */
  public NotificationsViewModel_Factory(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public NotificationsViewModel get() {
    // Providers are called left to right: notification, then media, then session. The values must
    // line up with the NotificationsViewModel constructor's parameter order.
    return newInstance(notificationRepositoryProvider.get(), mediaRepositoryProvider.get(), sessionRepositoryProvider.get());
  }

  public static NotificationsViewModel_Factory create(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new NotificationsViewModel_Factory(notificationRepositoryProvider, mediaRepositoryProvider, sessionRepositoryProvider);
  }

  public static NotificationsViewModel newInstance(NotificationRepository notificationRepository,
      MediaRepository mediaRepository, SessionRepository sessionRepository) {
    return new NotificationsViewModel(notificationRepository, mediaRepository, sessionRepository);
  }
}
