/*
 * Shares every favorite media, ignoring any selection, by passing their ids to the share callback.
 */
package com.melnelix.ui.presentations

import androidx.compose.runtime.State

internal class ShareFavoritesAction(
    private val onShareMedias: (List<Int>) -> Unit,
    private val uiState: State<PresentationsUiState>,
) : () -> Unit {
    override fun invoke() {
        onShareMedias(uiState.value.favoriteMedias.map { it.id })
    }
}
