/*
 * Turns the current basket context into media ids for the add-to-collection callback, then leaves
 * selection mode. A media from the individual-actions dialog wins. Otherwise the selected ids are
 * used while selecting, and every basket media when not.
 */
package com.melnelix.ui.basket

import androidx.compose.runtime.State

internal class AddToCollectionAction(
    private val routing: BasketDialogRouting,
    private val onOpenAddToCollection: (selectedMids: List<Int>) -> Unit,
    private val viewModel: BasketViewModel,
    private val uiState: State<BasketUiState>
): () -> Unit {
    override fun invoke() {
        // A single media from the actions dialog takes precedence over the selection
        val selectedMids: List<Int> = when (routing) {
            is BasketDialogRouting.IndividualActions -> listOf(routing.media.mediaId)
            else -> {
                if (uiState.value.selectingMedias) {
                    uiState.value.selectedMedias.map { it.toInt() }
                } else {
                    uiState.value.basketMedias.map { it.id }
                }
            }
        }
        onOpenAddToCollection(selectedMids)
        // This runs after the callback in every branch, so selection mode ends even when the ids
        // came from the dialog's single media.
        viewModel.toggleSelectMedias(selecting = false)
    }
}
