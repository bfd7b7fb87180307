/*
 * Declares a download interactor that takes a batch of download requests and returns a StateFlow
 * of aggregate Progress. Callers read its current value and can watch isComplete and
 * failedDownloads.
 */
package com.melnelix.domain.usecases

import com.melnelix.domain.Interactor
import com.melnelix.download.DownloadInfo
import com.melnelix.download.config.DownloadRequest
import kotlinx.coroutines.flow.StateFlow

/**
 * downloads the files for the given requests and reports progress
 */
abstract class DownloadFilesUseCase() : Interactor<DownloadFilesUseCase.Params, StateFlow<DownloadFilesUseCase.Progress>>() {

    /**
     * useCallerScope is true unless set. requests is typed as Iterable, so a plain sequence of
     * requests is accepted, not only a List.
     */
    data class Params(val requests: Iterable<DownloadRequest>, val useCallerScope: Boolean = true)

    interface Progress {
        val totalFiles: Int
        val totalFilesDownloaded: Int
        val totalBytes: Long
        val downloadedBytes: Long
        val failedDownloads: List<DownloadInfo>
        val isComplete: Boolean
    }

}
