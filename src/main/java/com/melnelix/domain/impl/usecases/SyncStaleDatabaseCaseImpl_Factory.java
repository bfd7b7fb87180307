/*
 * Builds SyncStaleDatabaseCaseImpl objects from three injected providers: an EventRepository, a
 * GenericHttpRequestRepository and a CoroutineDispatcher. create wraps the providers in a new
 * factory. get pulls one value from each provider and hands them to newInstance, which calls the
 * constructor directly.
 */
package com.melnelix.domain.impl.usecases;

import com.melnelix.data.repositories.EventRepository;
import com.melnelix.data.repositories.GenericHttpRequestRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SyncStaleDatabaseCaseImpl_Factory implements Factory<SyncStaleDatabaseCaseImpl> {
  /**
   * The providers are stored unresolved and nothing is fetched until get runs, so a failing
   * provider only fails on a get call.
   */
  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<GenericHttpRequestRepository> genericHttpRequestRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SyncStaleDatabaseCaseImpl_Factory(Provider<EventRepository> eventRepositoryProvider,
      Provider<GenericHttpRequestRepository> genericHttpRequestRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.genericHttpRequestRepositoryProvider = genericHttpRequestRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SyncStaleDatabaseCaseImpl get() {
    // Java evaluates these arguments left to right, so the event repository is fetched first and
    // the dispatcher last. Each call fetches all three again and returns a new instance.
    return newInstance(eventRepositoryProvider.get(), genericHttpRequestRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static SyncStaleDatabaseCaseImpl_Factory create(
      Provider<EventRepository> eventRepositoryProvider,
      Provider<GenericHttpRequestRepository> genericHttpRequestRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SyncStaleDatabaseCaseImpl_Factory(eventRepositoryProvider, genericHttpRequestRepositoryProvider, dispatcherProvider);
  }

  /**
   * newInstance skips the providers entirely, for callers that already hold the three
   * dependencies.
   */
  public static SyncStaleDatabaseCaseImpl newInstance(EventRepository eventRepository,
      GenericHttpRequestRepository genericHttpRequestRepository,
      CoroutineDispatcher dispatcher) {
    return new SyncStaleDatabaseCaseImpl(eventRepository, genericHttpRequestRepository, dispatcher);
  }
}
