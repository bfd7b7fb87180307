/*
 * Builds WebBundleJsViewModel instances for Dagger from four providers: users, local web bundle
 * items, generic HTTP requests and the session detail observer. The constructor only stores the
 * providers. Each get asks every provider for a value and forwards the results to newInstance,
 * which holds the single constructor call, so every get returns a new view model. create is the
 * static way to obtain a factory.
 */
package com.melnelix.ui.media.viewers;

import com.melnelix.data.repositories.GenericHttpRequestRepository;
import com.melnelix.data.repositories.UserRepository;
import com.melnelix.data.repositories.WebBundleLocalItemRepository;
import com.melnelix.domain.observers.ObserveSessionDetail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebBundleJsViewModel_Factory implements Factory<WebBundleJsViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<WebBundleLocalItemRepository> webBundleLocalItemRepositoryProvider;

  private final Provider<GenericHttpRequestRepository> genericHttpRequestRepositoryProvider;

  private final Provider<ObserveSessionDetail> observeSessionDetailProvider;

  /**
   * Stores providers rather than values, so no dependency is resolved until get is called.
   */
  public WebBundleJsViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<WebBundleLocalItemRepository> webBundleLocalItemRepositoryProvider,
      Provider<GenericHttpRequestRepository> genericHttpRequestRepositoryProvider,
      Provider<ObserveSessionDetail> observeSessionDetailProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.webBundleLocalItemRepositoryProvider = webBundleLocalItemRepositoryProvider;
    this.genericHttpRequestRepositoryProvider = genericHttpRequestRepositoryProvider;
    this.observeSessionDetailProvider = observeSessionDetailProvider;
  }

  @Override
  public WebBundleJsViewModel get() {
    // Providers are asked in constructor order: user, local item, HTTP request, then session
    // detail. A provider that throws stops the build before later providers run or any view model
    // exists.
    return newInstance(userRepositoryProvider.get(), webBundleLocalItemRepositoryProvider.get(), genericHttpRequestRepositoryProvider.get(), observeSessionDetailProvider.get());
  }

  public static WebBundleJsViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<WebBundleLocalItemRepository> webBundleLocalItemRepositoryProvider,
      Provider<GenericHttpRequestRepository> genericHttpRequestRepositoryProvider,
      Provider<ObserveSessionDetail> observeSessionDetailProvider) {
    return new WebBundleJsViewModel_Factory(userRepositoryProvider, webBundleLocalItemRepositoryProvider, genericHttpRequestRepositoryProvider, observeSessionDetailProvider);
  }

  /**
   * Accepts ready values in the same order as the constructor, so callers holding the dependencies
   * get the same construction as get.
   */
  public static WebBundleJsViewModel newInstance(UserRepository userRepository,
      WebBundleLocalItemRepository webBundleLocalItemRepository,
      GenericHttpRequestRepository genericHttpRequestRepository,
      ObserveSessionDetail observeSessionDetail) {
    return new WebBundleJsViewModel(userRepository, webBundleLocalItemRepository, genericHttpRequestRepository, observeSessionDetail);
  }
}
