/*
 * Creates CategoryRootViewModel instances for Dagger from three providers: a session-detail
 * observer, a theme repository and a media repository. The constructor and create() only store the
 * providers. get() resolves all three on every call and passes them to newInstance, the only place
 * that calls the CategoryRootViewModel constructor. To add or reorder a view-model dependency, the
 * field list, both constructors' parameters and the argument lists in get() and newInstance must
 * all change together.
 */
package com.melnelix.ui.category;

import com.melnelix.data.repositories.MediaRepository;
import com.melnelix.data.repositories.ThemeRepository;
import com.melnelix.domain.observers.ObserveSessionDetail;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CategoryRootViewModel_Factory implements Factory<CategoryRootViewModel> {
  private final Provider<ObserveSessionDetail> observeSessionDetailProvider;

  private final Provider<ThemeRepository> themeRepositoryProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  public CategoryRootViewModel_Factory(Provider<ObserveSessionDetail> observeSessionDetailProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider) {
    this.observeSessionDetailProvider = observeSessionDetailProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  @Override
  public CategoryRootViewModel get() {
    // Dependencies are resolved in the order observer, theme repository, media repository,
    // matching the view model's constructor. Each call yields a new view model.
    return newInstance(observeSessionDetailProvider.get(), themeRepositoryProvider.get(), mediaRepositoryProvider.get());
  }

  // Returns a new, unshared factory. Nothing is resolved here, so building the factory has no side
  // effects on the dependency graph.
  public static CategoryRootViewModel_Factory create(
      Provider<ObserveSessionDetail> observeSessionDetailProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider) {
    return new CategoryRootViewModel_Factory(observeSessionDetailProvider, themeRepositoryProvider, mediaRepositoryProvider);
  }

  // Accepts already resolved dependencies, so a view model can be built without any providers, for
  // example when all three objects are at hand.
  public static CategoryRootViewModel newInstance(ObserveSessionDetail observeSessionDetail,
      ThemeRepository themeRepository, MediaRepository mediaRepository) {
    return new CategoryRootViewModel(observeSessionDetail, themeRepository, mediaRepository);
  }
}
