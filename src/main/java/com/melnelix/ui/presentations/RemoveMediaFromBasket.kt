/*
 * Takes one media out of the basket, then shows a snackbar naming its media type whose undo action
 * puts it back.
 */
package com.melnelix.ui.presentations

import androidx.compose.material3.SnackbarHostState
import com.melnelix.ui.common.util.Localizer
import com.melnelix.ui.common.util.snackbar.showMediaRemovedFromBasketSnackbar

suspend fun removeMediaFromBasket(
    viewModel: PresentationsViewModel,
    mediaId: Int,
    snackbarHostState: SnackbarHostState,
    routing: PresentationsDialogRouting,
    localizer: Localizer
) {
    viewModel.updateMediasInBasket(listOf(mediaId), false)
    // Routing must be IndividualActions here, or the cast throws.
    snackbarHostState.showMediaRemovedFromBasketSnackbar(
        (routing as PresentationsDialogRouting.IndividualActions).media.mediaType.name,
        localizer
    ) {
        // Undo re-adds the same single id.
        viewModel.updateMediasInBasket(listOf(mediaId), true)
    }
}
