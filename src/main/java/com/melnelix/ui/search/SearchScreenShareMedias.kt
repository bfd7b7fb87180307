/*
 * Reads the detailed search results from the UI state at invoke time and sends their ids to the
 * share callback.
 */
package com.melnelix.ui.search

import androidx.compose.runtime.State

class SearchScreenShareMedias(
    private val onShareMedias: (List<Int>) -> Unit,
    private val uiState: State<SearchUiState>
) : () -> Unit {
    override fun invoke() {
        onShareMedias(uiState.value.mediaDetailResults.map { it.id })
    }
}
