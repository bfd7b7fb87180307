/*
 * Produces WebBundleResourceImpl objects for Dagger from a remote resource service, a local
 * resource DAO and an IO dispatcher. The constructor and create only store the providers. get()
 * resolves all three and delegates to newInstance, the sole constructor call, which callers
 * holding ready values may also use directly.
 */
package com.melnelix.data.impl.repository.repositories;

import com.melnelix.data.impl.local.db.daos.WebBundleResourceDao;
import com.melnelix.data.impl.remote.services.WebBundleResourceService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class WebBundleResourceImpl_Factory implements Factory<WebBundleResourceImpl> {
  /**
   * Its type is WebBundleResourceService, and the field and parameter names shorten it to
   * resourcesService.
   */
  private final Provider<WebBundleResourceService> resourcesServiceProvider;

  private final Provider<WebBundleResourceDao> webResourcesDaoProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public WebBundleResourceImpl_Factory(
      Provider<WebBundleResourceService> resourcesServiceProvider,
      Provider<WebBundleResourceDao> webResourcesDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.resourcesServiceProvider = resourcesServiceProvider;
    this.webResourcesDaoProvider = webResourcesDaoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public WebBundleResourceImpl get() {
    // The service, the DAO and the dispatcher are resolved in that order. If any provider throws,
    // the later ones are skipped and nothing is constructed, and a successful call always yields a
    // new instance.
    return newInstance(resourcesServiceProvider.get(), webResourcesDaoProvider.get(), ioDispatcherProvider.get());
  }

  public static WebBundleResourceImpl_Factory create(
      Provider<WebBundleResourceService> resourcesServiceProvider,
      Provider<WebBundleResourceDao> webResourcesDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new WebBundleResourceImpl_Factory(resourcesServiceProvider, webResourcesDaoProvider, ioDispatcherProvider);
  }

  public static WebBundleResourceImpl newInstance(WebBundleResourceService resourcesService,
      WebBundleResourceDao webResourcesDao, CoroutineDispatcher ioDispatcher) {
    // The argument order must match WebBundleResourceImpl's constructor.
    return new WebBundleResourceImpl(resourcesService, webResourcesDao, ioDispatcher);
  }
}
