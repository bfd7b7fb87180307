/*
 * Holds the sync screen flags and collapses them into one SyncUiState for display.
 */
package com.melnelix.ui.auth.sync

data class SyncViewModelState(
    val userName: String? = null,
    val syncComplete: Boolean = false,
    val syncError: Boolean = false,
    val syncInitiated: Boolean = false
) {

    fun toUiState(): SyncUiState =
        when {
            // Checks run in order, so an error shows even while userName is still null.
            syncError -> SyncUiState.Error
            userName == null -> SyncUiState.Loading
            !syncComplete -> SyncUiState.Sync(userName)
            else -> SyncUiState.Complete
        }
}
