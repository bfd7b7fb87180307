/*
 * Builds DownloadRequestRepositoryImpl instances from an Android Context, a DownloadManager, a
 * download-record DAO, a SessionRepository and a dispatcher. get() resolves each stored provider
 * and forwards the values to newInstance, so each call constructs a new repository.
 * managerProvider accepts any Provider of DownloadManager, including
 * FileDownloadModule_ProvideDownloadManagerFactory. With that factory, each resolution yields
 * whatever FileDownloadModule.provideDownloadManager returns for its dispatcher.
 */
package com.melnelix.data.impl.repository.repositories;

import android.content.Context;

import com.melnelix.data.impl.local.db.daos.DownloadRecordDao;
import com.melnelix.data.repositories.SessionRepository;
import com.melnelix.download.DownloadManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DownloadRequestRepositoryImpl_Factory implements Factory<DownloadRequestRepositoryImpl> {
  private final Provider<Context> contextProvider;

  /**
   * This is the only source of the DownloadManager that this factory passes on to the repository.
   */
  private final Provider<DownloadManager> managerProvider;

  private final Provider<DownloadRecordDao> downloadRecordDaoProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public DownloadRequestRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<DownloadManager> managerProvider,
      Provider<DownloadRecordDao> downloadRecordDaoProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.managerProvider = managerProvider;
    this.downloadRecordDaoProvider = downloadRecordDaoProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DownloadRequestRepositoryImpl get() {
    // Provider order matches the constructor. If resolving the DownloadManager throws, the DAO,
    // session and dispatcher providers are never called.
    return newInstance(contextProvider.get(), managerProvider.get(), downloadRecordDaoProvider.get(), sessionRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static DownloadRequestRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<DownloadManager> managerProvider,
      Provider<DownloadRecordDao> downloadRecordDaoProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DownloadRequestRepositoryImpl_Factory(contextProvider, managerProvider, downloadRecordDaoProvider, sessionRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Builds the repository directly from values the caller already holds, in the constructor's
   * positional order.
   */
  public static DownloadRequestRepositoryImpl newInstance(Context context, DownloadManager manager,
      DownloadRecordDao downloadRecordDao, SessionRepository sessionRepository,
      CoroutineDispatcher ioDispatcher) {
    return new DownloadRequestRepositoryImpl(context, manager, downloadRecordDao, sessionRepository, ioDispatcher);
  }
}
