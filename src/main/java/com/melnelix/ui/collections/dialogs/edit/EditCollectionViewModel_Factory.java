/*
 * Creates EditCollectionViewModel objects for Dagger, keeping one Provider each for the session,
 * collection and user repositories. The graph wires the three providers once, through create or
 * the constructor. get() then resolves all three and forwards them to newInstance. newInstance can
 * also be called directly when the repositories are already in hand.
 */
package com.melnelix.ui.collections.dialogs.edit;

import com.melnelix.data.repositories.CollectionRepository;
import com.melnelix.data.repositories.SessionRepository;
import com.melnelix.data.repositories.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditCollectionViewModel_Factory implements Factory<EditCollectionViewModel> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<CollectionRepository> collectionRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public EditCollectionViewModel_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<CollectionRepository> collectionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.collectionRepositoryProvider = collectionRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public EditCollectionViewModel get() {
    // Each call resolves the providers anew. Whether repositories are shared between view models
    // therefore depends on how they are scoped in the graph, not on this factory.
    return newInstance(sessionRepositoryProvider.get(), collectionRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static EditCollectionViewModel_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<CollectionRepository> collectionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new EditCollectionViewModel_Factory(sessionRepositoryProvider, collectionRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Argument order is session, collection, then user repository, which is the same order the
   * factory fields hold and get() passes.
   */
  public static EditCollectionViewModel newInstance(SessionRepository sessionRepository,
      CollectionRepository collectionRepository, UserRepository userRepository) {
    return new EditCollectionViewModel(sessionRepository, collectionRepository, userRepository);
  }
}
