/*
 * Builds SyncFilesUseCaseImpl from an Android Context, a DownloadFilesUseCase, and download
 * request, session, media, category, carousel and theme repositories. The eight dependencies are
 * held as Dagger providers, and none is touched until get. get resolves them in declared order and
 * feeds them to newInstance, the only place in this class that calls the constructor. Each get
 * therefore returns a fresh use case, while sharing of the dependencies depends on how their
 * providers are bound.
 */
package com.melnelix.domain.impl.usecases;

import android.content.Context;

import com.melnelix.data.repositories.CarouselRepository;
import com.melnelix.data.repositories.CategoryRepository;
import com.melnelix.data.repositories.DownloadRequestRepository;
import com.melnelix.data.repositories.MediaRepository;
import com.melnelix.data.repositories.SessionRepository;
import com.melnelix.data.repositories.ThemeRepository;
import com.melnelix.domain.usecases.DownloadFilesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncFilesUseCaseImpl_Factory implements Factory<SyncFilesUseCaseImpl> {
  /**
   * The Context is passed through as given. The factory does not tell an application context from
   * any other, so the provider's binding determines which one the use case holds.
   */
  private final Provider<Context> contextProvider;

  /**
   * The download step arrives through its own provider, so building a sync use case also resolves
   * a DownloadFilesUseCase of whatever type the graph binds to it.
   */
  private final Provider<DownloadFilesUseCase> downloadFilesUseCaseProvider;

  private final Provider<DownloadRequestRepository> downloadRequestRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<CarouselRepository> carouselRepositoryProvider;

  private final Provider<ThemeRepository> themeRepositoryProvider;

  public SyncFilesUseCaseImpl_Factory(Provider<Context> contextProvider,
      Provider<DownloadFilesUseCase> downloadFilesUseCaseProvider,
      Provider<DownloadRequestRepository> downloadRequestRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<CarouselRepository> carouselRepositoryProvider,
      Provider<ThemeRepository> themeRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.downloadFilesUseCaseProvider = downloadFilesUseCaseProvider;
    this.downloadRequestRepositoryProvider = downloadRequestRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.carouselRepositoryProvider = carouselRepositoryProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
  }

  @Override
  public SyncFilesUseCaseImpl get() {
    // With eight arguments evaluated left to right, the context is resolved first and the theme
    // repository last. An exception from any provider ends the call before the constructor runs.
    return newInstance(contextProvider.get(), downloadFilesUseCaseProvider.get(), downloadRequestRepositoryProvider.get(), sessionRepositoryProvider.get(), mediaRepositoryProvider.get(), categoryRepositoryProvider.get(), carouselRepositoryProvider.get(), themeRepositoryProvider.get());
  }

  public static SyncFilesUseCaseImpl_Factory create(Provider<Context> contextProvider,
      Provider<DownloadFilesUseCase> downloadFilesUseCaseProvider,
      Provider<DownloadRequestRepository> downloadRequestRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<CarouselRepository> carouselRepositoryProvider,
      Provider<ThemeRepository> themeRepositoryProvider) {
    return new SyncFilesUseCaseImpl_Factory(contextProvider, downloadFilesUseCaseProvider, downloadRequestRepositoryProvider, sessionRepositoryProvider, mediaRepositoryProvider, categoryRepositoryProvider, carouselRepositoryProvider, themeRepositoryProvider);
  }

  /**
   * Order follows the constructor. All eight parameter types differ, so a mismatch with the
   * constructor shows up as a compile error rather than swapped arguments.
   */
  public static SyncFilesUseCaseImpl newInstance(Context context,
      DownloadFilesUseCase downloadFilesUseCase,
      DownloadRequestRepository downloadRequestRepository, SessionRepository sessionRepository,
      MediaRepository mediaRepository, CategoryRepository categoryRepository,
      CarouselRepository carouselRepository, ThemeRepository themeRepository) {
    return new SyncFilesUseCaseImpl(context, downloadFilesUseCase, downloadRequestRepository, sessionRepository, mediaRepository, categoryRepository, carouselRepository, themeRepository);
  }
}
