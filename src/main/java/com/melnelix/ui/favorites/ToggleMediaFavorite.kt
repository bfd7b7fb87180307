/*
 * Sets a media's favorite flag through the view model and, only after a removal that actually
 * changed state, shows a snackbar whose undo restores it.
 */
package com.melnelix.ui.favorites

import androidx.compose.material3.SnackbarHostState

import com.melnelix.data.models.Media
import com.melnelix.ui.common.util.Localizer
import com.melnelix.ui.common.util.snackbar.showMediaRemovedFromFavoritesSnackbar

internal suspend fun toggleMediaFavorite(
    viewModel: FavoritesViewModel,
    media: Media,
    inFavorites: Boolean,
    snackbarHostState: SnackbarHostState,
    localizer: Localizer,
) {
    val favoriteStatusChanged: Boolean = viewModel.updateMediaInFavorites(listOf(media.id), inFavorites)
    // Adding, or a removal that changed nothing, needs no undo snackbar.
    if (inFavorites || !favoriteStatusChanged) return
    snackbarHostState.showMediaRemovedFromFavoritesSnackbar(media, localizer) {
        restoreMediaToFavorites(viewModel, media)
    }
}
