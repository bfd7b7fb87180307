/*
 * Builds MicroLearningViewModel objects for Dagger. The factory keeps one Provider for each
 * constructor dependency. get pulls a value from each provider and hands them to newInstance,
 * which calls the view model's constructor. create is the static way to wrap two providers in a
 * new factory. Callers that already hold the dependencies can call newInstance directly and skip
 * the providers.
 */
package com.melnelix.ui.microlearning;

import com.melnelix.data.repositories.WebBundleResourceRepository;
import com.melnelix.domain.observers.ObserveSessionDetail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MicroLearningViewModel_Factory implements Factory<MicroLearningViewModel> {
  private final Provider<ObserveSessionDetail> observeSessionDetailProvider;

  private final Provider<WebBundleResourceRepository> webBundleResourceRepositoryProvider;

  public MicroLearningViewModel_Factory(
      Provider<ObserveSessionDetail> observeSessionDetailProvider,
      Provider<WebBundleResourceRepository> webBundleResourceRepositoryProvider) {
    this.observeSessionDetailProvider = observeSessionDetailProvider;
    this.webBundleResourceRepositoryProvider = webBundleResourceRepositoryProvider;
  }

  @Override
  public MicroLearningViewModel get() {
    // Both providers are asked again on every call. Whether two view models share one
    // ObserveSessionDetail or repository therefore depends on what those providers return. The
    // argument order must match the MicroLearningViewModel constructor's parameter order.
    return newInstance(observeSessionDetailProvider.get(), webBundleResourceRepositoryProvider.get());
  }

  public static MicroLearningViewModel_Factory create(
      Provider<ObserveSessionDetail> observeSessionDetailProvider,
      Provider<WebBundleResourceRepository> webBundleResourceRepositoryProvider) {
    return new MicroLearningViewModel_Factory(observeSessionDetailProvider, webBundleResourceRepositoryProvider);
  }

  public static MicroLearningViewModel newInstance(ObserveSessionDetail observeSessionDetail,
      WebBundleResourceRepository webBundleResourceRepository) {
    return new MicroLearningViewModel(observeSessionDetail, webBundleResourceRepository);
  }
}
