package com.melnelix.ui.favorites

import androidx.compose.material3.SnackbarHostState

import com.melnelix.ui.common.util.Localizer
import com.melnelix.ui.common.util.snackbar.showMediaRemovedFromBasketSnackbar

/**
 * Removes a single media id from the basket and displays a snackbar offering to undo the change.
 */
internal suspend fun removeMediaIdFromBasket(
    viewModel: FavoritesViewModel,
    mediaId: Int,
    snackbarHostState: SnackbarHostState,
    routing: FavoriteDialogRouting,
    localizer: Localizer,
) {
    // Callers must pass IndividualActions routing; the basket is already updated before the cast
    // below could throw.
    viewModel.updateMediasInBasket(listOf(mediaId), false)

    // The current dialog routing is casted to individual actions to be able to get the media type.
    val mediaType = (routing as FavoriteDialogRouting.IndividualActions).media.mediaType

    // The undo action re-adds just this id; the message shows the media type's name.
    snackbarHostState.showMediaRemovedFromBasketSnackbar(mediaType.name, localizer) {
        restoreMediaIdToBasket(viewModel, mediaId)
    }
}
