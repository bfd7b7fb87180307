/*
 * Turns the basket-add step into a no-argument callback that launches addSelectedMediasToBasket in
 * the given scope on each call.
 */
package com.melnelix.ui.favorites

import androidx.compose.runtime.State

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchBasketUpdateAction(
    private val coroutineScope: CoroutineScope,
    private val routing: FavoriteDialogRouting,
    private val viewModel: FavoritesViewModel,
    private val uiState: State<FavoritesUiState>,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            // Reads uiState when this runs, not when the action is built.
            addSelectedMediasToBasket(routing, viewModel, uiState)
        }
    }
}
