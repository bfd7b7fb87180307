package com.melnelix.ui.favorites

import androidx.compose.runtime.State

/**
 * Handles logic for adding media/medias to collections
 */
private class OpenAddToCollectionAction(
    private val routing: FavoriteDialogRouting,
    private val onOpenAddToCollection: (List<Int>) -> Unit,
    private val viewModel: FavoritesViewModel,
    private val uiState: State<FavoritesUiState>,
) : () -> Unit {
    override fun invoke() {
        // Determine the list of media IDs to add to a collection
        val selectedMediaIds = when {
            // A media opened from individual actions takes precedence over any selection or the
            // full favorites list.
            routing is FavoriteDialogRouting.IndividualActions -> listOf(routing.media.mediaId)
            uiState.value.selectingMedias -> uiState.value.selectedMedias.map { it.toInt() }
            else -> uiState.value.favoriteMedias.map { it.id }
        }

        onOpenAddToCollection(selectedMediaIds)
        // Selection mode is always switched off after the IDs are handed over.
        viewModel.toggleSelectMedias(false)
    }
}
