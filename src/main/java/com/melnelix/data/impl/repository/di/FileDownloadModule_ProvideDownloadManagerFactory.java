/*
 * Supplies a DownloadManager by handing a resolved CoroutineDispatcher to provideDownloadManager
 * on FileDownloadModule's INSTANCE and rejecting a null result. The factory holds only the
 * dispatcher provider and resolves it again on each get() call.
 */
package com.melnelix.data.impl.repository.di;

import com.melnelix.download.DownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FileDownloadModule_ProvideDownloadManagerFactory implements Factory<DownloadManager> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public FileDownloadModule_ProvideDownloadManagerFactory(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DownloadManager get() {
    return provideDownloadManager(dispatcherProvider.get());
  }

  public static FileDownloadModule_ProvideDownloadManagerFactory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FileDownloadModule_ProvideDownloadManagerFactory(dispatcherProvider);
  }

  public static DownloadManager provideDownloadManager(CoroutineDispatcher dispatcher) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null manager from this path.
    return Preconditions.checkNotNullFromProvides(FileDownloadModule.INSTANCE.provideDownloadManager(dispatcher));
  }
}
