/*
 * Creates PresentationRepositoryImpl objects from the presentation DAO, the PresentationsService
 * and a coroutine dispatcher, each held as a provider. get() resolves the three in that order and
 * forwards them through newInstance to the repository constructor, producing a new object per
 * call.
 */
package com.melnelix.data.impl.repository.repositories;

import com.melnelix.data.impl.local.db.daos.PresentationDao;
import com.melnelix.data.impl.remote.services.PresentationsService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PresentationRepositoryImpl_Factory implements Factory<PresentationRepositoryImpl> {
  private final Provider<PresentationDao> presentationDaoProvider;

  /**
   * The field is named presentationServiceProvider, while its type and the newInstance parameter
   * use PresentationsService. Only the type decides what is passed.
   */
  private final Provider<PresentationsService> presentationServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public PresentationRepositoryImpl_Factory(Provider<PresentationDao> presentationDaoProvider,
      Provider<PresentationsService> presentationServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.presentationDaoProvider = presentationDaoProvider;
    this.presentationServiceProvider = presentationServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PresentationRepositoryImpl get() {
    // If the DAO provider throws, neither the service provider nor the dispatcher provider is
    // called.
    return newInstance(presentationDaoProvider.get(), presentationServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static PresentationRepositoryImpl_Factory create(
      Provider<PresentationDao> presentationDaoProvider,
      Provider<PresentationsService> presentationServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PresentationRepositoryImpl_Factory(presentationDaoProvider, presentationServiceProvider, ioDispatcherProvider);
  }

  /**
   * Lets callers with ready objects skip the providers. The order must follow the repository
   * constructor.
   */
  public static PresentationRepositoryImpl newInstance(PresentationDao presentationDao,
      PresentationsService presentationsService, CoroutineDispatcher ioDispatcher) {
    return new PresentationRepositoryImpl(presentationDao, presentationsService, ioDispatcher);
  }
}
