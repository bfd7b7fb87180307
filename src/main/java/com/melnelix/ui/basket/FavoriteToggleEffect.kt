/*
 * Sets a media's favorite flag through the view model. When a removal reports success, it shows a
 * snackbar whose action is BasketScreenSetMediaFavorite, built for the same view model and media.
 */
package com.melnelix.ui.basket

import androidx.compose.material3.SnackbarHostState
import com.melnelix.data.models.Media
import com.melnelix.ui.common.util.Localizer
import com.melnelix.ui.common.util.snackbar.showMediaRemovedFromFavoritesSnackbar

internal suspend fun favoriteToggleEffect(
    viewModel: BasketViewModel,
    media: Media,
    inFavorites: Boolean,
    snackbarHostState: SnackbarHostState,
    localizer: Localizer
) {
    // The returned flag gates the snackbar below, so a failed update shows nothing.
    val updated = viewModel.updateMediaInFavorites(
        mediaId = media.id,
        inFavorites = inFavorites
    )

    // Only a successful removal offers an undo
    if (updated && !inFavorites) {
        snackbarHostState.showMediaRemovedFromFavoritesSnackbar(
            media,
            localizer,
            BasketScreenSetMediaFavorite(viewModel, media)
        )
    }
}
