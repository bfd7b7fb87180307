/*
 * Collects media ids and passes them to the add-to-collection callback, then leaves selection
 * mode; unlike the favorites actions, it runs without a coroutine.
 */
package com.melnelix.ui.presentations

import androidx.compose.runtime.State

internal class AddToCollectionAction(
    private val routing: PresentationsDialogRouting,
    private val onOpenAddToCollection: (List<Int>) -> Unit,
    private val viewModel: PresentationsViewModel,
    private val uiState: State<PresentationsUiState>,
) : () -> Unit {
    override fun invoke() {
        val actions = routing as? PresentationsDialogRouting.IndividualActions
        // Same priority as adding to favorites, but with no selection the fallback is the favorite
        // medias, not all presentation medias.
        val ids =
            if (actions != null) {
                listOf(actions.media.mediaId)
            } else {
                val state = uiState.value
                if (state.selectingMedias) {
                    // Selected ids are converted with toInt to fit the callback's List<Int>.
                    state.selectedMedias.map { it.toInt() }
                } else {
                    state.favoriteMedias.map { it.id }
                }
            }
        onOpenAddToCollection(ids)
        viewModel.toggleSelectMedias(false)
    }
}
