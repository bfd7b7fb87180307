/*
 * Creates DigitalSalesRoomViewModel objects for Dagger from providers of a digital sales room
 * repository and a session-detail observer. Each get reads one value from both providers and
 * passes them to newInstance, so every call constructs a new view model.
 */
package com.melnelix.ui.dsr;

import com.melnelix.data.repositories.DigitalSalesRoomRepository;
import com.melnelix.domain.observers.ObserveSessionDetail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DigitalSalesRoomViewModel_Factory implements Factory<DigitalSalesRoomViewModel> {
  private final Provider<DigitalSalesRoomRepository> digitalSalesRoomRepositoryProvider;

  private final Provider<ObserveSessionDetail> observeSessionDetailProvider;

  /**
   * Holds the two providers without reading them until get.
   */
  public DigitalSalesRoomViewModel_Factory(
      Provider<DigitalSalesRoomRepository> digitalSalesRoomRepositoryProvider,
      Provider<ObserveSessionDetail> observeSessionDetailProvider) {
    this.digitalSalesRoomRepositoryProvider = digitalSalesRoomRepositoryProvider;
    this.observeSessionDetailProvider = observeSessionDetailProvider;
  }

  @Override
  public DigitalSalesRoomViewModel get() {
    // Passes the repository first and the observer second, as the constructor expects.
    return newInstance(digitalSalesRoomRepositoryProvider.get(), observeSessionDetailProvider.get());
  }

  public static DigitalSalesRoomViewModel_Factory create(
      Provider<DigitalSalesRoomRepository> digitalSalesRoomRepositoryProvider,
      Provider<ObserveSessionDetail> observeSessionDetailProvider) {
    return new DigitalSalesRoomViewModel_Factory(digitalSalesRoomRepositoryProvider, observeSessionDetailProvider);
  }

  /**
   * Constructs the view model from already-built dependencies, skipping the providers.
   */
  public static DigitalSalesRoomViewModel newInstance(
      DigitalSalesRoomRepository digitalSalesRoomRepository,
      ObserveSessionDetail observeSessionDetail) {
    return new DigitalSalesRoomViewModel(digitalSalesRoomRepository, observeSessionDetail);
  }
}
