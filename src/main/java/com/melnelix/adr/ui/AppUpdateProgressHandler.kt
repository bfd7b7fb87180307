/*
 * Converts download progress reports into updates of the view model's app update state. Each call
 * takes file counts when isDownloadAsYouGo is true, otherwise byte counts, and stores their ratio
 * as fileSyncProgress. A report marked complete then replaces that ratio with a cleared progress
 * and fileSyncComplete set.
 */
package com.melnelix.adr.ui

import com.melnelix.domain.usecases.DownloadFilesUseCase
import com.melnelix.ui.common.util.AppUpdateState
import kotlinx.coroutines.flow.update

class AppUpdateProgressHandler(
    private val isDownloadAsYouGo: Boolean,
    private val model: MainActivityViewModel,
) {
    suspend operator fun invoke(progress: DownloadFilesUseCase.Progress) {
        val downloaded: Number = when {
            isDownloadAsYouGo -> progress.totalFilesDownloaded
            else -> progress.downloadedBytes
        }
        val total: Number = when {
            isDownloadAsYouGo -> progress.totalFiles
            else -> progress.totalBytes
        }

        // For example, 3 of 12 files stores 0.25. A zero total gives NaN or infinity rather than
        // an exception, because both values are divided as Float.
        model._appUpdateState.update { value ->
            value.copy(
                fileSyncProgress = downloaded.toFloat() / total.toFloat(),
            )
        }

        // Completion replaces the fraction just written: the progress is cleared and
        // fileSyncComplete is set.
        if (progress.isComplete) {
            model._appUpdateState.update { value ->
                value.copy(
                    false,
                    fileSyncProgress = null,
                    fileSyncComplete = true,
                )
            }
        }
    }
}
