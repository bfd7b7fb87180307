/*
 * Lists the sync screen's four states; only Sync carries data, the user's name.
 */
package com.melnelix.ui.auth.sync

sealed interface SyncUiState {
    object Loading : SyncUiState

    data class Sync(val userName: String) : SyncUiState

    object Complete : SyncUiState

    object Error : SyncUiState
}
