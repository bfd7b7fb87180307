package com.melnelix.ui.basket

import androidx.compose.material3.SnackbarHostState
import com.melnelix.ui.common.util.Localizer
import com.melnelix.ui.common.util.snackbar.showMediaRemovedFromBasketSnackbar

/**
  * Removes media from basket.
  *
  * @param state Basket dialog routing state.
  * @param viewModel View model.
  * @param snackbarHostState Snackbar host state.
  * @param localizer Localizer.
  */
suspend fun removeMediaFromBasket(
    state: BasketDialogRouting,
    viewModel: BasketViewModel,
    snackbarHostState: SnackbarHostState,
    localizer: Localizer
) {
    // Only IndividualActions routing names a single media, so any other state removes nothing and
    // shows no snackbar.
    if (state !is BasketDialogRouting.IndividualActions) {
        return
    }

    val isRemoved = viewModel.updateMediaInBasket(
        mediaIds = listOf(state.media.mediaId),
        inBasket = false
    )

    // The undo snackbar appears only when removal reports success, so a failed removal offers
    // nothing to undo.
    if (isRemoved) {
        // The snackbar describes the media by its type name.
        val mediaTitle = state.media.mediaType.name

        snackbarHostState.showMediaRemovedFromBasketSnackbar(
            localizer = localizer,
            mediaName = mediaTitle,
            onUndo = {
                // Puts the removed media back into the basket
                viewModel.updateMediaInBasket(
                    mediaIds = listOf(state.media.mediaId),
                    inBasket = true
                )
            }
        )
    }
}
