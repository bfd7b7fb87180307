/*
 * Produces WebBundleLocalItemRepositoryImpl objects for Dagger from a single local DAO provider.
 * The DAO is resolved only when get() is called, and it is passed straight to newInstance.
 */
package com.melnelix.data.impl.repository.repositories;

import com.melnelix.data.impl.local.db.daos.WebBundleLocalItemDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebBundleLocalItemRepositoryImpl_Factory implements Factory<WebBundleLocalItemRepositoryImpl> {
  private final Provider<WebBundleLocalItemDao> webLocalDaoProvider;

  public WebBundleLocalItemRepositoryImpl_Factory(
      Provider<WebBundleLocalItemDao> webLocalDaoProvider) {
    this.webLocalDaoProvider = webLocalDaoProvider;
  }

  @Override
  public WebBundleLocalItemRepositoryImpl get() {
    // A new repository is built on each call, with whatever DAO the provider returns at that
    // moment.
    return newInstance(webLocalDaoProvider.get());
  }

  public static WebBundleLocalItemRepositoryImpl_Factory create(
      Provider<WebBundleLocalItemDao> webLocalDaoProvider) {
    return new WebBundleLocalItemRepositoryImpl_Factory(webLocalDaoProvider);
  }

  public static WebBundleLocalItemRepositoryImpl newInstance(WebBundleLocalItemDao webLocalDao) {
    return new WebBundleLocalItemRepositoryImpl(webLocalDao);
  }
}
