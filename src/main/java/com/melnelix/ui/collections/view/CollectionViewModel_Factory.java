/*
 * Gives Dagger a way to build CollectionViewModel from a single MediaRepository provider. get()
 * resolves the provider on every call and passes the repository to newInstance, which invokes the
 * view model constructor.
 */
package com.melnelix.ui.collections.view;

import com.melnelix.data.repositories.MediaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionViewModel_Factory implements Factory<CollectionViewModel> {
  private final Provider<MediaRepository> mediaRepositoryProvider;

  public CollectionViewModel_Factory(Provider<MediaRepository> mediaRepositoryProvider) {
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  @Override
  public CollectionViewModel get() {
    return newInstance(mediaRepositoryProvider.get());
  }

  public static CollectionViewModel_Factory create(
      Provider<MediaRepository> mediaRepositoryProvider) {
    return new CollectionViewModel_Factory(mediaRepositoryProvider);
  }

  /**
   * Usable without any factory when a MediaRepository has already been resolved.
   */
  public static CollectionViewModel newInstance(MediaRepository mediaRepository) {
    return new CollectionViewModel(mediaRepository);
  }
}
