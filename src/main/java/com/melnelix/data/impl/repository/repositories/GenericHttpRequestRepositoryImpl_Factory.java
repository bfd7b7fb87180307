/*
 * Creates GenericHttpRequestRepositoryImpl objects from four providers: the session repository,
 * the GenerichHttpRequestDao, the generic HTTP request service and a coroutine dispatcher. The
 * constructor and create only record the providers. get() asks each provider for a value and
 * passes the results through newInstance to the repository constructor. The session repository
 * comes first because the argument list mirrors that constructor position by position.
 */
package com.melnelix.data.impl.repository.repositories;

import com.melnelix.data.impl.local.db.daos.GenerichHttpRequestDao;
import com.melnelix.data.impl.remote.services.GenericHttpRequestService;
import com.melnelix.data.repositories.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GenericHttpRequestRepositoryImpl_Factory implements Factory<GenericHttpRequestRepositoryImpl> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<GenerichHttpRequestDao> generichHttpRequestDaoProvider;

  private final Provider<GenericHttpRequestService> genericHttpRequestServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GenericHttpRequestRepositoryImpl_Factory(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<GenerichHttpRequestDao> generichHttpRequestDaoProvider,
      Provider<GenericHttpRequestService> genericHttpRequestServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Only stores the providers, without null checks. None of them is called until get().
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.generichHttpRequestDaoProvider = generichHttpRequestDaoProvider;
    this.genericHttpRequestServiceProvider = genericHttpRequestServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GenericHttpRequestRepositoryImpl get() {
    // The four provider calls run left to right. An exception from one stops the later ones and no
    // repository is returned; otherwise each call builds a new repository.
    return newInstance(sessionRepositoryProvider.get(), generichHttpRequestDaoProvider.get(), genericHttpRequestServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static GenericHttpRequestRepositoryImpl_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<GenerichHttpRequestDao> generichHttpRequestDaoProvider,
      Provider<GenericHttpRequestService> genericHttpRequestServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GenericHttpRequestRepositoryImpl_Factory(sessionRepositoryProvider, generichHttpRequestDaoProvider, genericHttpRequestServiceProvider, ioDispatcherProvider);
  }

  /**
   * Static entry point for callers that already hold the four dependencies. get() routes through
   * it, so the constructor call lives in one place.
   */
  public static GenericHttpRequestRepositoryImpl newInstance(
      SessionRepository sessionRepository, GenerichHttpRequestDao generichHttpRequestDao,
      GenericHttpRequestService genericHttpRequestService, CoroutineDispatcher ioDispatcher) {
    return new GenericHttpRequestRepositoryImpl(sessionRepository, generichHttpRequestDao, genericHttpRequestService, ioDispatcher);
  }
}
