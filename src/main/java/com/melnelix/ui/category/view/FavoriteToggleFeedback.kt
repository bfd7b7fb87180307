/*
 * Saves a favorite change through the view model and, only after a successful add, shows a
 * snackbar whose undo removes the media again.
 */
package com.melnelix.ui.category.view

import androidx.compose.material3.SnackbarHostState
import com.melnelix.data.models.Media
import com.melnelix.ui.common.util.Localizer
import com.melnelix.ui.common.util.snackbar.showMediaAddedToFavoritesSnackbar

suspend fun handleFavoriteToggle(
    viewModel: CategoryViewModel,
    media: Media,
    inFavorites: Boolean,
    snackbarHostState: SnackbarHostState,
    localizer: Localizer,
) {
    val success = viewModel.updateMediaInFavorites(media.id, inFavorites)
    // Removals and failed updates show no snackbar.
    if (success && inFavorites) {
        snackbarHostState.showMediaAddedToFavoritesSnackbar(
            media = media,
            localizer = localizer,
            onUndo = { viewModel.updateMediaInFavorites(media.id, false) },
        )
    }
}
