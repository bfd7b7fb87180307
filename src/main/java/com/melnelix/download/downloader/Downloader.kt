/*
 * Runs one download as a lazily started coroutine child of a parent scope and publishes its state
 * as a flow of DownloadInfo. Subclasses do the blocking work in execute and report progress
 * through updateDownloadInfo. The base class sets COMPLETE on success, and COMPLETE with the
 * throwable on failure or cancellation. With a positive reporting interval, DOWNLOADING emissions
 * pass only when getProgressUpdateThrottled allows them. Nothing runs until start is called.
 */
package com.melnelix.download.downloader

import com.melnelix.download.DownloadInfo
import com.melnelix.download.DownloadStatus
import java.io.InterruptedIOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.update

abstract class Downloader(
    downloadInfo: DownloadInfo,
    parentScope: CoroutineScope
) {
    private val _downloadInfoFlow = MutableStateFlow(downloadInfo)

    val downloadInfoFlow: Flow<DownloadInfo> = if (downloadRequest.progressReportingIntervalMillis <= 0) {
        _downloadInfoFlow.asStateFlow()
    } else {
        _downloadInfoFlow.filter {
            // Other statuses are never dropped, and every collector shares one throttle timestamp.
            it.status != DownloadStatus.DOWNLOADING || getProgressUpdateThrottled()
        }
    }

    val downloadInfo: DownloadInfo get() = _downloadInfoFlow.value

    private val job = parentScope.launch(start = CoroutineStart.LAZY) {
        try {
            // runInterruptible lets blocking I/O be interrupted on cancellation,
            // which plain suspension would not do
            runInterruptible {
                execute()
            }

            updateDownloadInfo {
                it.copy(status = DownloadStatus.COMPLETE)
            }
        } catch (_: InterruptedIOException) {
            // cancelled externally
        } catch (throwable: Throwable) {
            // Failures also end as COMPLETE, so a non-null throwable is what marks them.
            updateDownloadInfo { it.copy(status = DownloadStatus.COMPLETE, throwable = throwable) }
        }
    }

    val scope = parentScope + job

    init {
        job.invokeOnCompletion { throwable ->
            if (throwable != null) {
                updateDownloadInfo {
                    it.copy(status = DownloadStatus.COMPLETE, throwable = throwable)
                }
            }
        }
    }

    private val progressUpdateIntervalNano = downloadRequest.progressReportingIntervalMillis * 1_000_000
    /**
     * Starting one interval in the past lets the first throttle check pass.
     */
    private var lastProgressUpdateTime = System.nanoTime() - progressUpdateIntervalNano

    /**
     * Executes the download. Implemented by individual downloaders for
     * each download type.
     */
    protected abstract fun execute()

    fun start() {
        scope.launch {
            job.start()
        }
    }

    fun cancel(cause: CancellationException) = job.cancel(cause)

    protected fun updateDownloadInfo(updateFn: (DownloadInfo) -> DownloadInfo) {
        _downloadInfoFlow.update(updateFn)
    }

    internal fun getProgressUpdateThrottled(): Boolean {
        val now = System.nanoTime()
        // With a 100 ms interval, a check 50 ms after the last accepted update returns false, and
        // one at 150 ms returns true and resets the timestamp.
        return if (now - lastProgressUpdateTime > progressUpdateIntervalNano) {
            lastProgressUpdateTime = now
            true
        } else {
            false
        }
    }
}
