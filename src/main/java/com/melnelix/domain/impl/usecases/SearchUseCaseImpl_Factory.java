/*
 * Builds SearchUseCaseImpl from a session repository, a search repository and a media detail
 * observer, each obtained through a Dagger provider. The stored providers are queried only inside
 * get. get passes the three results to newInstance and on to the constructor.
 */
package com.melnelix.domain.impl.usecases;

import com.melnelix.data.repositories.SearchRepository;
import com.melnelix.data.repositories.SessionRepository;
import com.melnelix.domain.observers.ObserveMediaDetail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchUseCaseImpl_Factory implements Factory<SearchUseCaseImpl> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  /**
   * Unlike the two repositories, this dependency is an observer, so resolving a SearchUseCaseImpl
   * also resolves whatever ObserveMediaDetail binding the graph supplies.
   */
  private final Provider<ObserveMediaDetail> observeMediaDetailProvider;

  public SearchUseCaseImpl_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<ObserveMediaDetail> observeMediaDetailProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.observeMediaDetailProvider = observeMediaDetailProvider;
  }

  @Override
  public SearchUseCaseImpl get() {
    // Providers are asked in constructor order on every call. No result is cached, so two get
    // calls give two separate use cases.
    return newInstance(sessionRepositoryProvider.get(), searchRepositoryProvider.get(), observeMediaDetailProvider.get());
  }

  public static SearchUseCaseImpl_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<ObserveMediaDetail> observeMediaDetailProvider) {
    return new SearchUseCaseImpl_Factory(sessionRepositoryProvider, searchRepositoryProvider, observeMediaDetailProvider);
  }

  public static SearchUseCaseImpl newInstance(SessionRepository sessionRepository,
      SearchRepository searchRepository,
      ObserveMediaDetail observeMediaDetail) {
    return new SearchUseCaseImpl(sessionRepository, searchRepository, observeMediaDetail);
  }
}
