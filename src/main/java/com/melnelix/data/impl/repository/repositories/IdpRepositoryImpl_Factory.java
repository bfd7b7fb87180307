/*
 * Produces IdpRepositoryImpl objects from two providers, an IdpService and a coroutine dispatcher.
 * get() resolves both on each call and passes them to newInstance, which calls the repository
 * constructor.
 */
package com.melnelix.data.impl.repository.repositories;

import com.melnelix.data.impl.remote.services.IdpService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class IdpRepositoryImpl_Factory implements Factory<IdpRepositoryImpl> {
  private final Provider<IdpService> serviceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public IdpRepositoryImpl_Factory(Provider<IdpService> serviceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Only stores the providers; neither is called until get().
    this.serviceProvider = serviceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public IdpRepositoryImpl get() {
    // The service is resolved before the dispatcher, and each call returns a new repository
    // object.
    return newInstance(serviceProvider.get(), ioDispatcherProvider.get());
  }

  public static IdpRepositoryImpl_Factory create(Provider<IdpService> serviceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new IdpRepositoryImpl_Factory(serviceProvider, ioDispatcherProvider);
  }

  public static IdpRepositoryImpl newInstance(IdpService service,
      CoroutineDispatcher ioDispatcher) {
    return new IdpRepositoryImpl(service, ioDispatcher);
  }
}
