/*
 * Zero-argument callback that launches a coroutine which adds media to the basket and then
 * switches selection mode off.
 */
package com.melnelix.ui.presentations

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ToggleSelectionAction(
    private val coroutineScope: CoroutineScope,
    private val routing: PresentationsDialogRouting,
    private val viewModel: PresentationsViewModel,
    private val uiState: State<PresentationsUiState>
) : () -> Unit {
    override fun invoke() {
        // The work runs in the given scope, so invoke returns before the view model calls finish.
        coroutineScope.launch {
            // Single media from the dialog, otherwise the selection or all favorites
            val mediaIds = (routing as? PresentationsDialogRouting.IndividualActions)?.let {
                listOf(it.media.mediaId)
            } ?: if (uiState.value.selectingMedias)
                uiState.value.selectedMedias
            else
                uiState.value.favoriteMedias
                    .map { it.id }
            viewModel.updateMediasInBasket(mediaIds, true)
            // Selection is cleared only after the ids have been read and the basket update has
            // returned.
            viewModel.toggleSelectMedias(false)
        }
    }
}
