/*
 * Builds DownloadFilesUseCaseImpl from a single DownloadManager obtained through a Dagger
 * provider, resolving it again on every get call.
 */
package com.melnelix.domain.impl.usecases;

import com.melnelix.download.DownloadManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadFilesUseCaseImpl_Factory implements Factory<DownloadFilesUseCaseImpl> {
  private final Provider<DownloadManager> downloadManagerProvider;

  public DownloadFilesUseCaseImpl_Factory(Provider<DownloadManager> downloadManagerProvider) {
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public DownloadFilesUseCaseImpl get() {
    // Each get constructs a new use case. Whether the DownloadManager is shared across those use
    // cases depends only on how the provider is bound.
    return newInstance(downloadManagerProvider.get());
  }

  public static DownloadFilesUseCaseImpl_Factory create(
      Provider<DownloadManager> downloadManagerProvider) {
    return new DownloadFilesUseCaseImpl_Factory(downloadManagerProvider);
  }

  public static DownloadFilesUseCaseImpl newInstance(DownloadManager downloadManager) {
    return new DownloadFilesUseCaseImpl(downloadManager);
  }
}
