/*
 * Creates CollectionActionsViewModel objects for Dagger from four providers, one per constructor
 * dependency. create() only stores the providers. Each get() takes one value from every provider,
 * in constructor order, and passes them to newInstance, which invokes the constructor directly.
 */
package com.melnelix.ui.common.components.dialogs.collections;

import com.melnelix.data.repositories.CollectionRepository;
import com.melnelix.data.repositories.MediaRepository;
import com.melnelix.data.repositories.SessionRepository;
import com.melnelix.domain.usecases.UpdateMediaInBasketUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionActionsViewModel_Factory implements Factory<CollectionActionsViewModel> {
  private final Provider<UpdateMediaInBasketUseCase> updateMediaInBasketUseCaseProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<CollectionRepository> collectionRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public CollectionActionsViewModel_Factory(
      Provider<UpdateMediaInBasketUseCase> updateMediaInBasketUseCaseProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<CollectionRepository> collectionRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.updateMediaInBasketUseCaseProvider = updateMediaInBasketUseCaseProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.collectionRepositoryProvider = collectionRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public CollectionActionsViewModel get() {
    // Every call returns a new view model. The use case and the three repositories are whatever
    // the providers return at that moment, so whether they are shared follows the providers' own
    // bindings.
    return newInstance(updateMediaInBasketUseCaseProvider.get(), mediaRepositoryProvider.get(), collectionRepositoryProvider.get(), sessionRepositoryProvider.get());
  }

  /**
   * Static entry point for wiring code. It performs no lookups, so a provider that cannot supply
   * its value fails only later, when get() runs.
   */
  public static CollectionActionsViewModel_Factory create(
      Provider<UpdateMediaInBasketUseCase> updateMediaInBasketUseCaseProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<CollectionRepository> collectionRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new CollectionActionsViewModel_Factory(updateMediaInBasketUseCaseProvider, mediaRepositoryProvider, collectionRepositoryProvider, sessionRepositoryProvider);
  }

  /**
   * All four parameter types differ, so reordering the arguments here breaks compilation rather
   * than passing a repository into the wrong slot.
   */
  public static CollectionActionsViewModel newInstance(
      UpdateMediaInBasketUseCase updateMediaInBasketUseCase,
      MediaRepository mediaRepository, CollectionRepository collectionRepository,
      SessionRepository sessionRepository) {
    return new CollectionActionsViewModel(updateMediaInBasketUseCase, mediaRepository, collectionRepository, sessionRepository);
  }
}
