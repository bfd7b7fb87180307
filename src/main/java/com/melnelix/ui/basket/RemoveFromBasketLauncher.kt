package com.melnelix.ui.basket

import androidx.compose.material3.SnackbarHostState
import com.melnelix.ui.common.util.Localizer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
  * Launcher for removing from basket.
  *
  * @param coroutineScope Coroutine scope.
  * @param state Basket dialog routing state.
  * @param viewModel View model.
  * @param snackbarHostState Snackbar host state.
  * @param localizer Localizer.
  */
private class RemoveFromBasketLauncher(
    private val coroutineScope: CoroutineScope,
    private val state: BasketDialogRouting,
    private val viewModel: BasketViewModel,
    private val snackbarHostState: SnackbarHostState,
    private val localizer: Localizer
) : () -> Unit {
    /**
     * Returns at once, and removal and snackbar run in coroutineScope, stopping if that scope is
     * cancelled. state is fixed when constructed.
     */
    override fun invoke() {
        coroutineScope.launch {
            removeMediaFromBasket(state, viewModel, snackbarHostState, localizer)
        }
    }
}
