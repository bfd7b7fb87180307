/*
 * Empties the basket through the view model and keeps the returned id list. It then shows a
 * snackbar whose undo hands exactly those ids to undoClearBasketEffect to restore them.
 */
package com.melnelix.ui.basket

import androidx.compose.material3.SnackbarHostState
import com.melnelix.ui.common.util.Localizer
import com.melnelix.ui.common.util.snackbar.showClearBasketSnackbar

internal suspend fun clearBasketEffect(
    viewModel: BasketViewModel,
    snackbarHostState: SnackbarHostState,
    localizer: Localizer
) {
    val removedList = viewModel.clearMediasInBasket()
    snackbarHostState.showClearBasketSnackbar(
        localizer = localizer,
        onUndo = { undoClearBasketEffect(viewModel, removedList) }
    )
}
