/*
 * Builds WhatsNewViewModel objects for Dagger from a media repository provider and a category
 * repository provider. get asks each provider for a value and hands both to newInstance, which
 * calls the constructor. create wraps the two providers in a new factory.
 */
package com.melnelix.ui.notifications.whatsnew;

import com.melnelix.data.repositories.CategoryRepository;
import com.melnelix.data.repositories.MediaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WhatsNewViewModel_Factory implements Factory<WhatsNewViewModel> {
  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  public WhatsNewViewModel_Factory(Provider<MediaRepository> mediaRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public WhatsNewViewModel get() {
    // Media is fetched before category, matching the WhatsNewViewModel constructor's parameter
    // order. Each call asks both providers again rather than reusing earlier values.
    return newInstance(mediaRepositoryProvider.get(), categoryRepositoryProvider.get());
  }

  public static WhatsNewViewModel_Factory create(
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new WhatsNewViewModel_Factory(mediaRepositoryProvider, categoryRepositoryProvider);
  }

  public static WhatsNewViewModel newInstance(MediaRepository mediaRepository,
      CategoryRepository categoryRepository) {
    return new WhatsNewViewModel(mediaRepository, categoryRepository);
  }
}
