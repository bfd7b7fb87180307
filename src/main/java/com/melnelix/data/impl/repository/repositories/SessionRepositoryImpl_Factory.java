/*
 * Builds SessionRepositoryImpl objects for Dagger from five stored providers. The constructor and
 * create only keep the providers and resolve nothing. Each get() call then pulls one value from
 * every provider and hands them to newInstance, which is the one place the repository constructor
 * runs. Code that already holds resolved values can call newInstance directly and skip the
 * providers.
 */
package com.melnelix.data.impl.repository.repositories;

import androidx.datastore.core.DataStore;

import com.melnelix.data.impl.proto.SessionProto;
import com.melnelix.data.impl.remote.services.DeviceService;
import com.melnelix.data.impl.remote.services.EmailTemplateService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class SessionRepositoryImpl_Factory implements Factory<SessionRepositoryImpl> {
  /**
   * Typed to DataStore of SessionProto.Session, so a store for any other proto message will not
   * compile here.
   */
  private final Provider<DataStore<SessionProto.Session>> sessionDataStoreProvider;

  private final Provider<EmailTemplateService> emailTemplateServiceProvider;

  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * The dispatcher and the scope have different types, CoroutineDispatcher and CoroutineScope, so
   * swapping these two providers is caught at compile time.
   */
  private final Provider<CoroutineScope> externalScopeProvider;

  public SessionRepositoryImpl_Factory(
      Provider<DataStore<SessionProto.Session>> sessionDataStoreProvider,
      Provider<EmailTemplateService> emailTemplateServiceProvider,
      Provider<DeviceService> deviceServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    this.sessionDataStoreProvider = sessionDataStoreProvider;
    this.emailTemplateServiceProvider = emailTemplateServiceProvider;
    this.deviceServiceProvider = deviceServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public SessionRepositoryImpl get() {
    // Java evaluates the arguments left to right, so the providers are queried in constructor
    // order. If one throws, the later ones are never called and no repository is built. This
    // factory keeps no instance, so every call constructs a new SessionRepositoryImpl.
    return newInstance(sessionDataStoreProvider.get(), emailTemplateServiceProvider.get(), deviceServiceProvider.get(), ioDispatcherProvider.get(), externalScopeProvider.get());
  }

  public static SessionRepositoryImpl_Factory create(
      Provider<DataStore<SessionProto.Session>> sessionDataStoreProvider,
      Provider<EmailTemplateService> emailTemplateServiceProvider,
      Provider<DeviceService> deviceServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    // A static equivalent of the constructor; it wraps the providers without resolving any of
    // them.
    return new SessionRepositoryImpl_Factory(sessionDataStoreProvider, emailTemplateServiceProvider, deviceServiceProvider, ioDispatcherProvider, externalScopeProvider);
  }

  public static SessionRepositoryImpl newInstance(DataStore<SessionProto.Session> sessionDataStore,
      EmailTemplateService emailTemplateService, DeviceService deviceService,
      CoroutineDispatcher ioDispatcher, CoroutineScope externalScope) {
    // Arguments are positional, so this order must match SessionRepositoryImpl's constructor.
    return new SessionRepositoryImpl(sessionDataStore, emailTemplateService, deviceService, ioDispatcher, externalScope);
  }
}
