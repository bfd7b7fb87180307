/*
 * Collapses the sync flags and file progress into one ModusSyncUiState, with an error taking
 * precedence over every other flag.
 */
package com.melnelix.ui.common.util

data class AppUpdateState(
    val isSyncInProgress: Boolean = false,
    val fileSyncProgress: Float? = null,
    val syncError: Boolean = false,
    val fileSyncComplete: Boolean = false
) {

    fun toUiState(): ModusSyncUiState = when {
        syncError -> ModusSyncUiState.Error

        // A null progress is handled before isSyncInProgress, so in-progress true with null
        // progress and fileSyncComplete false yields Complete, not SyncFiles.
        fileSyncProgress == null ->
            if (fileSyncComplete) ModusSyncUiState.FileSyncComplete
            else ModusSyncUiState.Complete

        isSyncInProgress -> ModusSyncUiState.SyncFiles(fileSyncProgress)

        fileSyncComplete -> ModusSyncUiState.FileSyncComplete

        else -> ModusSyncUiState.Complete
    }
}
