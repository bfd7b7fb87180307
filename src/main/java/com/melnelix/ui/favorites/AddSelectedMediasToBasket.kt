package com.melnelix.ui.favorites

import androidx.compose.runtime.State

/**
 * Adds either a single media, the currently selected medias, or every favorite media to the basket depending on the active dialog routing and selection state.
 */
internal suspend fun addSelectedMediasToBasket(
    routing: FavoriteDialogRouting,
    viewModel: FavoritesViewModel,
    uiState: State<FavoritesUiState>,
) {
    val mediaIds = when (routing) {
        is FavoriteDialogRouting.IndividualActions -> listOf(routing.media.mediaId) // Use the selected media from the dialog.
        else -> uiState.value.run { if (selectingMedias) selectedMedias else favoriteMedias.map { it.id } } // Use the selection when active, otherwise every favorite.
    }

    viewModel.updateMediasInBasket(mediaIds, true)
    // Selection mode is always left afterwards, even when the ids came from a single-media dialog
    // or every favorite.
    viewModel.toggleSelectMedias(false)
}
