/*
 * Produces ObserveCategoryDetailImpl objects for Dagger from a category repository, a media
 * repository and a media detail observer. The providers are stored at construction, resolved in
 * get(), and passed to newInstance, the one constructor call.
 */
package com.melnelix.domain.impl.observers;

import com.melnelix.data.repositories.CategoryRepository;
import com.melnelix.data.repositories.MediaRepository;
import com.melnelix.domain.observers.ObserveMediaDetail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveCategoryDetailImpl_Factory implements Factory<ObserveCategoryDetailImpl> {
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  /**
   * An interface-typed observer, so resolving it builds whatever the ObserveMediaDetail binding
   * supplies, with its media, tag and session repositories.
   */
  private final Provider<ObserveMediaDetail> observeMediaDetailProvider;

  public ObserveCategoryDetailImpl_Factory(
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<ObserveMediaDetail> observeMediaDetailProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.observeMediaDetailProvider = observeMediaDetailProvider;
  }

  @Override
  public ObserveCategoryDetailImpl get() {
    // Resolves the two repositories and then the media observer. Every call returns a new
    // ObserveCategoryDetailImpl, since this factory keeps no instance.
    return newInstance(categoryRepositoryProvider.get(), mediaRepositoryProvider.get(), observeMediaDetailProvider.get());
  }

  public static ObserveCategoryDetailImpl_Factory create(
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<ObserveMediaDetail> observeMediaDetailProvider) {
    return new ObserveCategoryDetailImpl_Factory(categoryRepositoryProvider, mediaRepositoryProvider, observeMediaDetailProvider);
  }

  public static ObserveCategoryDetailImpl newInstance(CategoryRepository categoryRepository,
      MediaRepository mediaRepository, ObserveMediaDetail observeMediaDetail) {
    // Parameter order must follow ObserveCategoryDetailImpl's constructor.
    return new ObserveCategoryDetailImpl(categoryRepository, mediaRepository, observeMediaDetail);
  }
}
