/*
 * Tracks a batch of download requests through the download manager and publishes their combined
 * progress as a StateFlow. doWork builds the starting Progress from the requests' expected sizes
 * and finishes at once when there are none. Otherwise it launches a collector on a scope tied to
 * its own Job, enqueues the requests once subscribed, and folds each manager update into the flow.
 * A map of still-running downloads, touched only inside that collector, supplies both byte deltas
 * and file counts. When the map empties, the flow is marked complete and the Job is cancelled,
 * which ends collection.
 */
package com.melnelix.domain.impl.usecases

import com.melnelix.domain.usecases.DownloadFilesUseCase
import com.melnelix.download.DownloadInfo
import com.melnelix.download.DownloadManager
import com.melnelix.download.isComplete
import com.melnelix.download.isFailed
import com.melnelix.download.scope
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.update
import logcat.LogPriority
import logcat.logcat

class DownloadFilesUseCaseImpl @Inject constructor(
    private val downloadManager: DownloadManager,
) : DownloadFilesUseCase() {

    /**
     * Immutable snapshot; every change is published as a copy through MutableStateFlow.update.
     */
    data class Progress(
        override val downloadedBytes: Long = 0L,
        override val totalBytes: Long = 0L,
        override val isComplete: Boolean = false,
        override val failedDownloads: List<DownloadInfo> = emptyList(),
        override val totalFiles: Int = 0,
        override val totalFilesDownloaded: Int = 0
    ) : DownloadFilesUseCase.Progress

    override suspend fun doWork(params: Params): StateFlow<DownloadFilesUseCase.Progress> {
        // Example: requests expecting 100 and 250 bytes give totalBytes 350.
        val totalBytes = params.requests.sumOf { it.expectedDownloadSize }
        val flow = MutableStateFlow(
            Progress(
                totalBytes = totalBytes,
                totalFiles = params.requests.count()
            )
        )

        // With no requests, no Job or collector is created and the flow is returned already
        // complete.
        if (params.requests.count() <= 0) {
            flow.update { it.copy(isComplete = true) }
            return flow
        }

        // Cancelling this Job ends only this collection, not the manager's own scope.
        val downloadJob = Job()
        val scope: CoroutineScope =
            if (params.useCallerScope)
                // Right-hand context elements replace those with the same key, so the caller's
                // context overrides the manager scope's elements, all but downloadJob, which is
                // cancelled below to stop collecting.
                downloadManager.scope + coroutineContext + downloadJob
            else
                downloadManager.scope + downloadJob

        // Keyed by download id, each value is the last info seen for that download, so deltas are
        // measured from it.
        val activeDownloads = mutableMapOf<Int, DownloadInfo>()

        scope.launch {
            downloadManager.updateFlow
                // Enqueued once subscribed: updateFlow keeps no past updates, so a download that
                // ended before the collection began would never be counted.
                .onSubscription { activeDownloads += downloadManager.enqueue(params.requests).associateBy { it.id } }
                .collect { info ->
                    val totalFilesDownloaded =
                        params.requests.count() - activeDownloads.values.size +
                            if (info.isComplete && activeDownloads.containsKey(info.id)) 1 else 0
                    // Updates for ids not enqueued here, or already removed, are ignored.
                    activeDownloads[info.id]?.let { request ->
                        if (!info.isFailed) {
                            logcat(LogPriority.WARN) { "Download failed $info" }
                            // Example: expecting 100 bytes, previously 60 and now 80 received,
                            // gives remaining 40 and delta 20, so 20 is added.
                            val downloaded = max(
                                0,
                                request.request.expectedDownloadSize - request.downloadedBytes,
                            )

                            flow.update {
                                logcat(LogPriority.WARN) {
                                    "Download total totalFiles -> ${it.totalFiles} / totalFilesDownloaded -> $totalFilesDownloaded"
                                }
                                // Only the newly received bytes, capped at what was still expected
                                it.copy(
                                    downloadedBytes = it.downloadedBytes + min(
                                        downloaded,
                                        info.downloadedBytes - request.downloadedBytes
                                    ),
                                    totalFilesDownloaded = totalFilesDownloaded,
                                )
                            }
                        } else {
                            logcat(LogPriority.WARN) { info.toString() }
                            // The rest of the expected size is counted as downloaded so that
                            // downloadedBytes can still reach totalBytes. Example: expecting 100
                            // bytes with 60 received adds 40.
                            val downloaded = max(
                                0,
                                request.request.expectedDownloadSize - request.downloadedBytes,
                            )

                            flow.update { progress ->
                                logcat(LogPriority.WARN) {
                                    "Download total totalFiles -> ${progress.totalFiles} / totalFilesDownloaded -> $totalFilesDownloaded"
                                }
                                progress.copy(
                                    downloadedBytes = progress.downloadedBytes + downloaded,
                                    failedDownloads = progress.failedDownloads + info,
                                    totalFilesDownloaded = totalFilesDownloaded,
                                )
                            }
                        }
                        // Completed ids leave the map; other updates replace the stored info so
                        // the next delta starts from it.
                        if (info.isComplete) {
                            logcat(LogPriority.VERBOSE) { "File download completed for: $info" }
                            activeDownloads.remove(info.id)
                        } else {
                            activeDownloads[info.id] = info
                        }
                        // Cancelling after marking completion stops the collector once every
                        // tracked download has completed.
                        if (activeDownloads.isEmpty()) {
                            flow.update { it.copy(isComplete = true) }
                            downloadJob.cancel()
                        }
                    }
                }
        }

        // Returned before any update is collected; callers observe later progress through the
        // StateFlow.
        return flow
    }
}
