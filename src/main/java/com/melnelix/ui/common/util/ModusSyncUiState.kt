package com.melnelix.ui.common.util

/**
 * What the sync banner shows; [AppUpdateState.toUiState] maps into it.
 */
sealed class ModusSyncUiState {
    /**
     * Files are downloading; progress runs from 0 to 1 and may be NaN before any size is known.
     */
    data class SyncFiles(val progress: Float) : ModusSyncUiState()
    object FileSyncComplete : ModusSyncUiState()
    object Complete : ModusSyncUiState()
    object Error : ModusSyncUiState()
}
