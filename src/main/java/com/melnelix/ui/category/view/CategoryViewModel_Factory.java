/*
 * Creates CategoryViewModel instances for Dagger from two providers: a category-detail observer
 * and the favorites-update use case. The constructor and create() store the providers without
 * resolving them. Each get() call resolves both and hands them to newInstance, which invokes the
 * CategoryViewModel constructor. Because every get() builds a new view model, this factory never
 * shares an instance between callers.
 */
package com.melnelix.ui.category.view;

import com.melnelix.domain.observers.ObserveCategoryDetail;
import com.melnelix.domain.usecases.UpdateMediaInFavoritesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CategoryViewModel_Factory implements Factory<CategoryViewModel> {
  private final Provider<ObserveCategoryDetail> observeCategoryDetailProvider;

  private final Provider<UpdateMediaInFavoritesUseCase> updateMediaInFavoritesUseCaseProvider;

  public CategoryViewModel_Factory(
      Provider<ObserveCategoryDetail> observeCategoryDetailProvider,
      Provider<UpdateMediaInFavoritesUseCase> updateMediaInFavoritesUseCaseProvider) {
    this.observeCategoryDetailProvider = observeCategoryDetailProvider;
    this.updateMediaInFavoritesUseCaseProvider = updateMediaInFavoritesUseCaseProvider;
  }

  @Override
  public CategoryViewModel get() {
    // The category observer comes first and the favorites use case second, matching the
    // constructor order in newInstance.
    return newInstance(observeCategoryDetailProvider.get(), updateMediaInFavoritesUseCaseProvider.get());
  }

  // Static wiring entry point. It returns a new factory each time and performs no resolution.
  public static CategoryViewModel_Factory create(
      Provider<ObserveCategoryDetail> observeCategoryDetailProvider,
      Provider<UpdateMediaInFavoritesUseCase> updateMediaInFavoritesUseCaseProvider) {
    return new CategoryViewModel_Factory(observeCategoryDetailProvider, updateMediaInFavoritesUseCaseProvider);
  }

  // Builds the view model from dependencies that are already resolved. get() routes through here,
  // so this is the one place to update if the constructor changes.
  public static CategoryViewModel newInstance(ObserveCategoryDetail observeCategoryDetail,
      UpdateMediaInFavoritesUseCase updateMediaInFavoritesUseCase) {
    return new CategoryViewModel(observeCategoryDetail, updateMediaInFavoritesUseCase);
  }
}
