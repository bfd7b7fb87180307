package com.melnelix.adr.ui

import com.melnelix.domain.usecases.DownloadFilesUseCase
import kotlinx.coroutines.flow.update

private class DownloadProgressLambda(
    private val viewModel: MainActivityViewModel,
) : suspend (DownloadFilesUseCase.Progress) -> Unit {
    override suspend fun invoke(progress: DownloadFilesUseCase.Progress) {
        // 512 of 1024 bytes gives 50f, and a zero totalBytes yields NaN or infinity.
        val percent = (progress.downloadedBytes.toFloat() / progress.totalBytes) * 100f
        // Only an exact 100 changes the state.
        if (percent == 100f) {
            viewModel._appUpdateState.update {
                it.copy(isDownloading = false, isDownloaded = true)
            }
        }
    }
}
