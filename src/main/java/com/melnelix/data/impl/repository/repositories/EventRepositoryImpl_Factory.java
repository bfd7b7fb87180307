/*
 * Supplies EventRepositoryImpl instances from four providers: the event DAO, the session
 * repository, the event remote service and a coroutine dispatcher. Construction only stores the
 * providers. get() resolves them in that order and hands the values to newInstance, which calls
 * the repository constructor.
 */
package com.melnelix.data.impl.repository.repositories;

import com.melnelix.data.impl.local.db.daos.EventDao;
import com.melnelix.data.impl.remote.services.EventService;
import com.melnelix.data.repositories.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EventRepositoryImpl_Factory implements Factory<EventRepositoryImpl> {
  private final Provider<EventDao> eventDaoProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<EventService> eventServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public EventRepositoryImpl_Factory(Provider<EventDao> eventDaoProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<EventService> eventServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // No provider is called and nothing is checked for null here, so a missing provider fails only
    // later, inside get().
    this.eventDaoProvider = eventDaoProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.eventServiceProvider = eventServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public EventRepositoryImpl get() {
    // Resolves the providers on every call, in the order DAO, session, service, dispatcher. Each
    // call therefore builds a separate repository object around whatever the providers return at
    // that moment.
    return newInstance(eventDaoProvider.get(), sessionRepositoryProvider.get(), eventServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static EventRepositoryImpl_Factory create(Provider<EventDao> eventDaoProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<EventService> eventServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new EventRepositoryImpl_Factory(eventDaoProvider, sessionRepositoryProvider, eventServiceProvider, ioDispatcherProvider);
  }

  /**
   * The session repository comes second here, unlike in the email template factory, because the
   * list mirrors this repository's own constructor.
   */
  public static EventRepositoryImpl newInstance(EventDao eventDao,
      SessionRepository sessionRepository, EventService eventService,
      CoroutineDispatcher ioDispatcher) {
    return new EventRepositoryImpl(eventDao, sessionRepository, eventService, ioDispatcher);
  }
}
