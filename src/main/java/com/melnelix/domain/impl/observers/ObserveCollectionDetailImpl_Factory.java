/*
 * Produces ObserveCollectionDetailImpl objects for Dagger from five providers: collection,
 * category and media repositories plus category and media detail observers. The observer therefore
 * gets both raw repositories and observers built over those same repository kinds. Nothing is
 * resolved until get() runs, and newInstance holds the only constructor call.
 */
package com.melnelix.domain.impl.observers;

import com.melnelix.data.repositories.CategoryRepository;
import com.melnelix.data.repositories.CollectionRepository;
import com.melnelix.data.repositories.MediaRepository;
import com.melnelix.domain.observers.ObserveCategoryDetail;
import com.melnelix.domain.observers.ObserveMediaDetail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveCollectionDetailImpl_Factory implements Factory<ObserveCollectionDetailImpl> {
  private final Provider<CollectionRepository> collectionRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  /**
   * Resolving this category observer also resolves its own category and media repositories and a
   * media observer. That is separate from the category repository injected directly next to it.
   */
  private final Provider<ObserveCategoryDetail> observeCategoryDetailProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  /**
   * This media observer is resolved independently of the one inside the category observer above.
   * Whether they are the same object depends on how ObserveMediaDetail is scoped, not on this
   * factory.
   */
  private final Provider<ObserveMediaDetail> observeMediaDetailProvider;

  public ObserveCollectionDetailImpl_Factory(
      Provider<CollectionRepository> collectionRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<ObserveCategoryDetail> observeCategoryDetailProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<ObserveMediaDetail> observeMediaDetailProvider) {
    this.collectionRepositoryProvider = collectionRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.observeCategoryDetailProvider = observeCategoryDetailProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.observeMediaDetailProvider = observeMediaDetailProvider;
  }

  @Override
  public ObserveCollectionDetailImpl get() {
    // The five providers are resolved in constructor order, and an exception from any of them
    // stops construction before later providers are called.
    return newInstance(collectionRepositoryProvider.get(), categoryRepositoryProvider.get(), observeCategoryDetailProvider.get(), mediaRepositoryProvider.get(), observeMediaDetailProvider.get());
  }

  public static ObserveCollectionDetailImpl_Factory create(
      Provider<CollectionRepository> collectionRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<ObserveCategoryDetail> observeCategoryDetailProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<ObserveMediaDetail> observeMediaDetailProvider) {
    return new ObserveCollectionDetailImpl_Factory(collectionRepositoryProvider, categoryRepositoryProvider, observeCategoryDetailProvider, mediaRepositoryProvider, observeMediaDetailProvider);
  }

  public static ObserveCollectionDetailImpl newInstance(
      CollectionRepository collectionRepository, CategoryRepository categoryRepository,
      ObserveCategoryDetail observeCategoryDetail, MediaRepository mediaRepository,
      ObserveMediaDetail observeMediaDetail) {
    // Several parameters are repositories and observers of related kinds, so the positional order
    // here must match ObserveCollectionDetailImpl's constructor exactly.
    return new ObserveCollectionDetailImpl(collectionRepository, categoryRepository, observeCategoryDetail, mediaRepository, observeMediaDetail);
  }
}
