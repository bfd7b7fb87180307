/*
 * Sets one media's favorite flag through the view model and shows an undo snackbar only for a
 * removal the view model reports as done.
 */
package com.melnelix.ui.presentations

import androidx.compose.material3.SnackbarHostState
import com.melnelix.data.models.Media
import com.melnelix.ui.common.util.Localizer
import com.melnelix.ui.common.util.snackbar.showMediaRemovedFromFavoritesSnackbar

suspend fun toggleMediaFavorite(
    viewModel: PresentationsViewModel,
    media: Media,
    inFavorites: Boolean,
    snackbarHostState: SnackbarHostState,
    localizer: Localizer
) {
    // The returned flag gates the snackbar, so a removal that returns false shows nothing, and
    // adding never shows one.
    val updated = viewModel.updateMediaInFavorites(listOf(media.id), inFavorites)
    // On removal, offer an undo that puts the media back into favorites
    if (!inFavorites && updated) {
        snackbarHostState.showMediaRemovedFromFavoritesSnackbar(
            media,
            localizer
        ) {
            viewModel.updateMediaInFavorites(listOf(media.id), true)
        }
    }
}
