/*
 * Supplies AddToCollectionViewModel instances to Dagger from two Providers, one for the session
 * detail observer and one for the collection repository. The providers are stored once, through
 * create or the constructor, and are read only when get() runs. Each view model built therefore
 * reflects what the providers return at that time, and newInstance allows construction directly
 * from already resolved values.
 */
package com.melnelix.ui.collections.dialogs.addto;

import com.melnelix.data.repositories.CollectionRepository;
import com.melnelix.domain.observers.ObserveSessionDetail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddToCollectionViewModel_Factory implements Factory<AddToCollectionViewModel> {
  private final Provider<ObserveSessionDetail> observeSessionDetailProvider;

  private final Provider<CollectionRepository> collectionRepositoryProvider;

  public AddToCollectionViewModel_Factory(
      Provider<ObserveSessionDetail> observeSessionDetailProvider,
      Provider<CollectionRepository> collectionRepositoryProvider) {
    this.observeSessionDetailProvider = observeSessionDetailProvider;
    this.collectionRepositoryProvider = collectionRepositoryProvider;
  }

  @Override
  public AddToCollectionViewModel get() {
    // Order matters here: the observer comes first and the repository second, matching the view
    // model constructor.
    return newInstance(observeSessionDetailProvider.get(), collectionRepositoryProvider.get());
  }

  public static AddToCollectionViewModel_Factory create(
      Provider<ObserveSessionDetail> observeSessionDetailProvider,
      Provider<CollectionRepository> collectionRepositoryProvider) {
    return new AddToCollectionViewModel_Factory(observeSessionDetailProvider, collectionRepositoryProvider);
  }

  public static AddToCollectionViewModel newInstance(
      ObserveSessionDetail observeSessionDetail,
      CollectionRepository collectionRepository) {
    return new AddToCollectionViewModel(observeSessionDetail, collectionRepository);
  }
}
