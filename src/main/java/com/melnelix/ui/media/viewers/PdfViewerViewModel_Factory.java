/*
 * Builds PdfViewerViewModel instances for Dagger from a single media repository provider. get
 * resolves that provider on every call and passes the value to newInstance, which holds the only
 * constructor call. create wraps a given provider in a new factory.
 */
package com.melnelix.ui.media.viewers;

import com.melnelix.data.repositories.MediaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PdfViewerViewModel_Factory implements Factory<PdfViewerViewModel> {
  private final Provider<MediaRepository> mediaRepositoryProvider;

  public PdfViewerViewModel_Factory(Provider<MediaRepository> mediaRepositoryProvider) {
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  @Override
  public PdfViewerViewModel get() {
    // The repository is fetched on each call, so every view model receives whatever the provider
    // returns at that moment.
    return newInstance(mediaRepositoryProvider.get());
  }

  public static PdfViewerViewModel_Factory create(
      Provider<MediaRepository> mediaRepositoryProvider) {
    return new PdfViewerViewModel_Factory(mediaRepositoryProvider);
  }

  public static PdfViewerViewModel newInstance(MediaRepository mediaRepository) {
    return new PdfViewerViewModel(mediaRepository);
  }
}
