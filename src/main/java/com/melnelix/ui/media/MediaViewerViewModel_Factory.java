/*
 * Builds MediaViewerViewModel instances for Dagger from five providers: the session detail
 * observer, download requests, the file download use case, media and events. The constructor only
 * stores the providers, and nothing is resolved until get runs. get asks every provider for a
 * value and passes the results to newInstance, which holds the only call to the view model
 * constructor. create is the static way to obtain a factory.
 */
package com.melnelix.ui.media;

import com.melnelix.data.repositories.DownloadRequestRepository;
import com.melnelix.data.repositories.EventRepository;
import com.melnelix.data.repositories.MediaRepository;
import com.melnelix.domain.observers.ObserveSessionDetail;
import com.melnelix.domain.usecases.DownloadFilesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaViewerViewModel_Factory implements Factory<MediaViewerViewModel> {
  private final Provider<ObserveSessionDetail> observeSessionDetailProvider;

  private final Provider<DownloadRequestRepository> downloadRequestRepositoryProvider;

  private final Provider<DownloadFilesUseCase> downloadFilesUseCaseProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  /**
   * Holds providers rather than values, so each get call resolves its dependencies at that moment
   * instead of when the factory is made.
   */
  public MediaViewerViewModel_Factory(
      Provider<ObserveSessionDetail> observeSessionDetailProvider,
      Provider<DownloadRequestRepository> downloadRequestRepositoryProvider,
      Provider<DownloadFilesUseCase> downloadFilesUseCaseProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider) {
    this.observeSessionDetailProvider = observeSessionDetailProvider;
    this.downloadRequestRepositoryProvider = downloadRequestRepositoryProvider;
    this.downloadFilesUseCaseProvider = downloadFilesUseCaseProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  @Override
  public MediaViewerViewModel get() {
    // Dependencies are fetched in constructor order. If one provider throws, the later providers
    // are never asked and no view model is built.
    return newInstance(observeSessionDetailProvider.get(), downloadRequestRepositoryProvider.get(), downloadFilesUseCaseProvider.get(), mediaRepositoryProvider.get(), eventRepositoryProvider.get());
  }

  public static MediaViewerViewModel_Factory create(
      Provider<ObserveSessionDetail> observeSessionDetailProvider,
      Provider<DownloadRequestRepository> downloadRequestRepositoryProvider,
      Provider<DownloadFilesUseCase> downloadFilesUseCaseProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider) {
    return new MediaViewerViewModel_Factory(observeSessionDetailProvider, downloadRequestRepositoryProvider, downloadFilesUseCaseProvider, mediaRepositoryProvider, eventRepositoryProvider);
  }

  /**
   * Takes plain values instead of providers, so code that already holds the dependencies builds
   * the view model the same way get does.
   */
  public static MediaViewerViewModel newInstance(ObserveSessionDetail observeSessionDetail,
      DownloadRequestRepository downloadRequestRepository,
      DownloadFilesUseCase downloadFilesUseCase, MediaRepository mediaRepository,
      EventRepository eventRepository) {
    return new MediaViewerViewModel(observeSessionDetail, downloadRequestRepository, downloadFilesUseCase, mediaRepository, eventRepository);
  }
}
