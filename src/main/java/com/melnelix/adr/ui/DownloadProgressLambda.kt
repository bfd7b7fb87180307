package com.melnelix.adr.ui

import com.melnelix.domain.usecases.DownloadFilesUseCase
import kotlinx.coroutines.flow.update

internal class DownloadProgressLambda(
    private val viewModel: MainActivityViewModel,
) : suspend (DownloadFilesUseCase.Progress) -> Unit {
    override suspend fun invoke(progress: DownloadFilesUseCase.Progress) {
        // 512 of 1024 bytes gives 50f, and a zero totalBytes yields NaN or infinity.
        val percent = (progress.downloadedBytes.toFloat() / progress.totalBytes) * 100f
        // Done at exactly 100. A download of nothing (NaN) only ends the progress, so that a sync
        // can start and the sync screen still waits for its own files.
        if (percent == 100f) {
            viewModel._appUpdateState.update {
                it.copy(isSyncInProgress = false, fileSyncComplete = true)
            }
        } else if (progress.isComplete) {
            viewModel._appUpdateState.update { it.copy(isSyncInProgress = false) }
        }
    }
}
