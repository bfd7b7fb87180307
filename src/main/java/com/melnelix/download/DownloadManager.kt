/*
 * Queues download requests, runs a limited number at once through OkHttp-backed downloaders, and
 * republishes their status changes on one shared flow. Enqueue and cancel switch to the
 * configuration scope's context and hold a mutex while they change the queue and the active list.
 * refreshActiveDownloaders drops finished downloaders, then starts queued ones until the
 * concurrency limit is reached or the queue is empty. Each downloader's updates are collected in
 * its request's scope, and a completed update takes the mutex again to fill the freed slot. The
 * top-level helpers build managers and requests from a configuration.
 */
package com.melnelix.download

import com.melnelix.download.config.DownloadManagerConfiguration
import com.melnelix.download.config.DownloadManagerConfigurationBuilder
import com.melnelix.download.config.DownloadRequest
import com.melnelix.download.config.DownloadRequestBuilder
import com.melnelix.download.downloader.Downloader
import com.melnelix.download.downloader.OkHttpDownloader
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A class that manages multiple [Downloader]s
 */
class DownloadManager(
    val configuration: DownloadManagerConfiguration,
) {

    /**
     * Mutex is not reentrant, so refreshActiveDownloaders and cancelInternal never lock it
     * themselves and must only run from code that already holds it.
     */
    private val mutex: Mutex = Mutex()
    /**
     * Waiting downloads, sorted ascending by request priority so the lowest value starts first;
     * for example, priorities 3, 1, 2 start in the order 1, 2, 3.
     */
    private val downloadQueue = CopyOnWriteArrayList<DownloadInfo>()
    private val activeDownloaders = CopyOnWriteArrayList<Downloader>()

    /**
     * Both getters return snapshot copies, so callers never see later changes to the lists.
     */
    val queuedDownloads
        get() = downloadQueue.toList()

    val activeDownloads
        get() = activeDownloaders.toList().map {
            it.downloadInfo
        }

    /**
     * Queued entries are searched before active ones, and the result is null once a download has
     * finished and been pruned.
     */
    fun getDownloadById(id: Int): DownloadInfo? =
        downloadQueue.find {
            it.id == id
        } ?: activeDownloaders.find {
            it.downloadInfo.id == id
        }?.downloadInfo

    /**
     * No replay or buffer: updates emitted while nobody collects are lost, and emit suspends until
     * every current subscriber has received the value.
     */
    private val _updateFlow = MutableSharedFlow<DownloadInfo>()
    val updateFlow: SharedFlow<DownloadInfo> = _updateFlow.asSharedFlow()

    suspend fun enqueue(requests: Iterable<DownloadRequest>) =
        withContext(configuration.scope.coroutineContext) {
            mutex.withLock {
                // The created DownloadInfo list is returned, one entry per request and in request
                // order.
                requests
                    .map {
                        DownloadInfo(it)
                    }.also {
                        downloadQueue.addAll(it)
                        // Sorting after addAll places new requests among existing ones; equal
                        // priorities keep their insertion order because the sort is stable.
                        downloadQueue.sortBy {
                            it.request.priority
                        }
                        refreshActiveDownloaders()
                    }
            }
        }

    /**
     * Cancels any downloads with ids matching the downloadIds. Active downloads are only cancelled
     * if cancelIfActive is true
     */
    suspend fun cancel(
        downloadIds: Iterable<Int>,
        cancelIfActive: Boolean = true,
        cancellationException: CancellationException? = null,
    ) = withContext(configuration.scope.coroutineContext) {
        mutex.withLock {
            // The result lines up with downloadIds, with null for unknown ids and for active ids
            // skipped when cancelIfActive is false.
            downloadIds.map { downloadId ->
                cancelInternal(
                    downloadId = downloadId,
                    cancelIfActive = cancelIfActive,
                    cancellationException = cancellationException,
                )
            }
        }
    }

    private suspend fun cancelInternal(
        downloadId: Int,
        cancelIfActive: Boolean,
        cancellationException: CancellationException?,
    ): DownloadInfo? {
        val cancellationExceptionInternal =
            cancellationException ?: CancellationException("Cancelled by manager")
        val downloadBeingRemovedIndex = downloadQueue.indexOfFirst {
            it.id == downloadId
        }
        // A queued download never started, so it is only reported as COMPLETE with the
        // cancellation as its throwable. The emit is launched so that cancel doesn't wait on
        // subscribers while it holds the mutex.
        return if (downloadBeingRemovedIndex >= 0) {
            downloadQueue.removeAt(downloadBeingRemovedIndex)
                .copy(
                    status = DownloadStatus.COMPLETE,
                    throwable = cancellationExceptionInternal
                ).also {
                    configuration.scope.launch {
                        _updateFlow.emit(it)
                    }
                }
        } else {
            if (cancelIfActive) {
                activeDownloaders.find {
                    it.downloadInfo.id == downloadId
                }?.let {
                    // The prune inside refresh removes this downloader only if its info already
                    // reports completion. Otherwise the collector's completion update prunes it
                    // later.
                    it.cancel(cancellationExceptionInternal)
                    refreshActiveDownloaders()
                    it.downloadInfo
                }
            } else null
        }
    }

    private fun refreshActiveDownloaders() {
        // Remove any active downloaders that are completed
        activeDownloaders.filter {
            it.downloadInfo.isComplete
        }.forEach { downloader ->
            activeDownloaders.remove(downloader)
        }

        // Stops when tryStartNextDownloader returns null. For example, with a limit of 3, one
        // active and five queued, it starts two and leaves three queued.
        while (true) {
            if (tryStartNextDownloader() == null) {
                break
            }
        }
    }

    private fun tryStartNextDownloader(): Downloader? =
        if (activeDownloaders.size < configuration.maxConcurrentDownloads) {
            downloadQueue.removeFirstOrNull()?.let { downloadInfo ->
                OkHttpDownloader(
                    downloadInfo = downloadInfo,
                    scope = downloadInfo.request.scope,
                ).also { downloader ->
                    activeDownloaders.add(downloader)
                    // Forwarding runs in the request's own scope, so cancelling that scope stops
                    // its updates reaching updateFlow.
                    downloader.scope.launch {
                        downloader.downloadInfoFlow.collect { downloadInfo ->
                            _updateFlow.emit(downloadInfo)
                            if (downloadInfo.isComplete) {
                                // The completion handler runs in its own coroutine, so it waits
                                // here for any enqueue or cancel that is still in progress.
                                mutex.withLock {
                                    refreshActiveDownloaders()
                                }
                            }
                        }
                    }
                    // The downloader is added to activeDownloaders before start, so lookups and
                    // the limit count include it at once.
                    downloader.start()
                }
            }
        } else null

}

/** Creates a [DownloadManager] from [from], adjusted by [builderAction]. */
fun DownloadManager(
    from: DownloadManagerConfiguration = DownloadManagerConfiguration.default,
    builderAction: DownloadManagerConfigurationBuilder.() -> Unit = {},
) = DownloadManager(DownloadManagerConfiguration(from, builderAction))

/** Creates a [DownloadManager] from the configuration of [from], adjusted by [builderAction]. */
fun DownloadManager(
    from: DownloadManager,
    builderAction: DownloadManagerConfigurationBuilder.() -> Unit = {},
) = DownloadManager(from.configuration, builderAction)

/**
 * Creates a new [DownloadRequest]
 */
fun DownloadManager.newRequest(builderAction: DownloadRequestBuilder.() -> Unit) =
    DownloadRequest(configuration, builderAction)

/**
 * The coroutine scope of the manager's configuration.
 */
val DownloadManager.scope: CoroutineScope
    get() = configuration.scope
