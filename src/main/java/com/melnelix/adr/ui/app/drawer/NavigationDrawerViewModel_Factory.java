/*
 * Builds NavigationDrawerViewModel for Dagger from three dependencies held as javax.inject
 * Providers. The constructor and create only store the providers, while get resolves each once and
 * hands the values to newInstance, which calls the view model constructor. Argument order across
 * all four signatures must match that constructor.
 */
package com.melnelix.adr.ui.app.drawer;

import com.melnelix.data.repositories.NotificationRepository;
import com.melnelix.domain.observers.ObserveSessionDetail;
import com.melnelix.domain.usecases.SyncStaleDatabaseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationDrawerViewModel_Factory implements Factory<NavigationDrawerViewModel> {
  private final Provider<ObserveSessionDetail> observeSessionDetailProvider;

  private final Provider<NotificationRepository> notificationsRepositoryProvider;

  private final Provider<SyncStaleDatabaseCase> syncStaleDatabaseCaseProvider;

  /**
   * No provider is called here, so creating the factory constructs none of the three dependencies.
   */
  public NavigationDrawerViewModel_Factory(
      Provider<ObserveSessionDetail> observeSessionDetailProvider,
      Provider<NotificationRepository> notificationsRepositoryProvider,
      Provider<SyncStaleDatabaseCase> syncStaleDatabaseCaseProvider) {
    this.observeSessionDetailProvider = observeSessionDetailProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.syncStaleDatabaseCaseProvider = syncStaleDatabaseCaseProvider;
  }

  @Override
  public NavigationDrawerViewModel get() {
    // Providers are called left to right, once per get; if one throws, the later ones are not
    // called and no view model is returned.
    return newInstance(observeSessionDetailProvider.get(), notificationsRepositoryProvider.get(), syncStaleDatabaseCaseProvider.get());
  }

  public static NavigationDrawerViewModel_Factory create(
      Provider<ObserveSessionDetail> observeSessionDetailProvider,
      Provider<NotificationRepository> notificationsRepositoryProvider,
      Provider<SyncStaleDatabaseCase> syncStaleDatabaseCaseProvider) {
    return new NavigationDrawerViewModel_Factory(observeSessionDetailProvider, notificationsRepositoryProvider, syncStaleDatabaseCaseProvider);
  }

  /**
   * Callable directly with ready values; no argument is checked for null here, so a null reaches
   * the view model constructor unchanged.
   */
  public static NavigationDrawerViewModel newInstance(
      ObserveSessionDetail observeSessionDetail,
      NotificationRepository notificationsRepository,
      SyncStaleDatabaseCase syncStaleDatabaseCase) {
    return new NavigationDrawerViewModel(observeSessionDetail, notificationsRepository, syncStaleDatabaseCase);
  }
}
