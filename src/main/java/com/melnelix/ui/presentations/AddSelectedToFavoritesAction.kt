/*
 * Adds several medias to favorites at once and then leaves selection mode, all in one launched
 * coroutine so the two view model calls run in that order.
 */
package com.melnelix.ui.presentations

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AddSelectedToFavoritesAction(
    private val coroutineScope: CoroutineScope,
    private val routing: PresentationsDialogRouting,
    private val viewModel: PresentationsViewModel,
    private val uiState: State<PresentationsUiState>,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            val actions = routing as? PresentationsDialogRouting.IndividualActions
            val uiStateValue = uiState.value
            // The first matching case wins: an open single-media dialog names one media, an active
            // selection gives the selected ids, and otherwise every media on the presentations
            // screen is added.
            val mediasToFavorite =
                when {
                    actions != null -> listOf(actions.media.mediaId)
                    uiStateValue.selectingMedias -> uiStateValue.selectedMedias
                    else -> uiStateValue.presentationsMedias.map { it.id }
                }
            viewModel.updateMediaInFavorites(mediasToFavorite, true)
            // Selection mode is turned off even when the single-media case was used.
            viewModel.toggleSelectMedias(false)
        }
    }
}
