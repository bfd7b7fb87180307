/*
 * Builds ObserveSearchResultsImpl objects from a session repository and a search repository
 * supplied through Dagger providers. The constructor and create only store the two providers. get
 * resolves both and passes them to newInstance, which calls the constructor, so each get call
 * yields a new object.
 */
package com.melnelix.domain.impl.observers;

import com.melnelix.data.repositories.SearchRepository;
import com.melnelix.data.repositories.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveSearchResultsImpl_Factory implements Factory<ObserveSearchResultsImpl> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  public ObserveSearchResultsImpl_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public ObserveSearchResultsImpl get() {
    // The session provider is asked before the search provider because Java evaluates arguments
    // left to right, matching the constructor's parameter order.
    return newInstance(sessionRepositoryProvider.get(), searchRepositoryProvider.get());
  }

  public static ObserveSearchResultsImpl_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    return new ObserveSearchResultsImpl_Factory(sessionRepositoryProvider, searchRepositoryProvider);
  }

  public static ObserveSearchResultsImpl newInstance(SessionRepository sessionRepository,
      SearchRepository searchRepository) {
    return new ObserveSearchResultsImpl(sessionRepository, searchRepository);
  }
}
