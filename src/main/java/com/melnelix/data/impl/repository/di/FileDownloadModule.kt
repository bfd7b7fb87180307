/*
 * Supplies one DownloadManager, set up by its builder block, to the Dagger graph, which must also
 * bind a CoroutineDispatcher.
 */
package com.melnelix.data.impl.repository.di

import com.melnelix.download.DownloadManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
object FileDownloadModule {
    @Singleton
    @Provides
    fun provideDownloadManager(dispatcher: CoroutineDispatcher): DownloadManager =
        DownloadManager {
            maxConcurrentDownloads = 3
            // SupervisorJob keeps one failing child coroutine from cancelling the scope and its
            // sibling downloads.
            scope = CoroutineScope(SupervisorJob() + dispatcher)
            progressReportingIntervalMillis = 300
        }
}
