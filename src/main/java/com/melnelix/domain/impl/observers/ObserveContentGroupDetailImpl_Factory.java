/*
 * Produces ObserveContentGroupDetailImpl objects for Dagger. It combines a content group
 * repository with category and collection repositories and their detail observers, which sit above
 * the category and collection observers from the neighbouring factories. The providers are stored
 * at construction and resolved in get(), and the resolved values go through newInstance, the
 * single constructor call.
 */
package com.melnelix.domain.impl.observers;

import com.melnelix.data.repositories.CategoryRepository;
import com.melnelix.data.repositories.CollectionRepository;
import com.melnelix.data.repositories.ContentGroupRepository;
import com.melnelix.domain.observers.ObserveCategoryDetail;
import com.melnelix.domain.observers.ObserveCollectionDetail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveContentGroupDetailImpl_Factory implements Factory<ObserveContentGroupDetailImpl> {
  private final Provider<ContentGroupRepository> contentGroupRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  /**
   * Resolving this observer brings in its category and media repositories and a media observer.
   */
  private final Provider<ObserveCategoryDetail> observeCategoryDetailProvider;

  private final Provider<CollectionRepository> collectionRepositoryProvider;

  /**
   * The collection observer pulls in its own collection, category and media repositories and its
   * category and media observers. Building one content group observer can therefore construct a
   * deep graph of observers.
   */
  private final Provider<ObserveCollectionDetail> observeCollectionDetailProvider;

  public ObserveContentGroupDetailImpl_Factory(
      Provider<ContentGroupRepository> contentGroupRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<ObserveCategoryDetail> observeCategoryDetailProvider,
      Provider<CollectionRepository> collectionRepositoryProvider,
      Provider<ObserveCollectionDetail> observeCollectionDetailProvider) {
    this.contentGroupRepositoryProvider = contentGroupRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.observeCategoryDetailProvider = observeCategoryDetailProvider;
    this.collectionRepositoryProvider = collectionRepositoryProvider;
    this.observeCollectionDetailProvider = observeCollectionDetailProvider;
  }

  @Override
  public ObserveContentGroupDetailImpl get() {
    // The arguments are evaluated left to right, so the category observer is resolved before the
    // collection observer. If any provider throws, no content group observer is built.
    return newInstance(contentGroupRepositoryProvider.get(), categoryRepositoryProvider.get(), observeCategoryDetailProvider.get(), collectionRepositoryProvider.get(), observeCollectionDetailProvider.get());
  }

  public static ObserveContentGroupDetailImpl_Factory create(
      Provider<ContentGroupRepository> contentGroupRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<ObserveCategoryDetail> observeCategoryDetailProvider,
      Provider<CollectionRepository> collectionRepositoryProvider,
      Provider<ObserveCollectionDetail> observeCollectionDetailProvider) {
    return new ObserveContentGroupDetailImpl_Factory(contentGroupRepositoryProvider, categoryRepositoryProvider, observeCategoryDetailProvider, collectionRepositoryProvider, observeCollectionDetailProvider);
  }

  public static ObserveContentGroupDetailImpl newInstance(
      ContentGroupRepository contentGroupRepository, CategoryRepository categoryRepository,
      ObserveCategoryDetail observeCategoryDetail, CollectionRepository collectionRepository,
      ObserveCollectionDetail observeCollectionDetail) {
    // The order must stay aligned with ObserveContentGroupDetailImpl's constructor, where two
    // repository and observer pairs sit side by side.
    return new ObserveContentGroupDetailImpl(contentGroupRepository, categoryRepository, observeCategoryDetail, collectionRepository, observeCollectionDetail);
  }
}
