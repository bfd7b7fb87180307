package com.melnelix.ui.presentations

import androidx.compose.material3.SnackbarHostState
import com.melnelix.ui.common.util.Localizer
import com.melnelix.ui.common.util.snackbar.showMediaAddedToFavoritesSnackbar

/**
 * Adds one media to favorites and reports it; undo takes the same id back out. A failed update
 * shows nothing.
 */
internal suspend fun addMediaToFavoritesWithMessage(
    viewModel: PresentationsViewModel,
    mediaId: Int,
    snackbarHostState: SnackbarHostState,
    routing: PresentationsDialogRouting,
    localizer: Localizer,
) {
    if (!viewModel.updateMediaInFavorites(listOf(mediaId), true)) return
    // The snackbar names the media, so it is looked up in the list the dialog was opened from.
    val media = viewModel.uiState.value.presentationsMedias.firstOrNull { it.id == mediaId } ?: return
    snackbarHostState.showMediaAddedToFavoritesSnackbar(media, localizer) {
        viewModel.updateMediaInFavorites(listOf(mediaId), false)
    }
}
