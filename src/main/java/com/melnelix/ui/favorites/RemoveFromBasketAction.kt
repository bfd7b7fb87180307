/*
 * Callback that removes the dialog's single media from the basket by launching
 * removeMediaIdFromBasket in the given scope, which also shows an undo snackbar.
 */
package com.melnelix.ui.favorites

import androidx.compose.material3.SnackbarHostState

import com.melnelix.ui.common.util.Localizer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RemoveFromBasketAction(
    private val routing: FavoriteDialogRouting,
    private val coroutineScope: CoroutineScope,
    private val viewModel: FavoritesViewModel,
    private val snackbarHostState: SnackbarHostState,
    private val localizer: Localizer,
) : () -> Unit {
    override fun invoke() {
        // Other routings return here, so the unchecked cast inside removeMediaIdFromBasket cannot
        // fail on this path.
        val mediaId = (routing as? FavoriteDialogRouting.IndividualActions)?.media?.mediaId ?: return
        coroutineScope.launch {
            removeMediaIdFromBasket(viewModel, mediaId, snackbarHostState, routing, localizer)
        }
    }
}
