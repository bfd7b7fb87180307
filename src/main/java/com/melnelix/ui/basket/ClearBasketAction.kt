/*
 * Turns the suspending clear-basket effect into a no-argument handler by launching it in the given
 * scope on each call. Invoke returns at once, without waiting for the clearing or the snackbar.
 */
package com.melnelix.ui.basket

import androidx.compose.material3.SnackbarHostState
import com.melnelix.ui.common.util.Localizer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ClearBasketAction(
    private val coroutineScope: CoroutineScope,
    private val viewModel: BasketViewModel,
    private val snackbarHostState: SnackbarHostState,
    private val localizer: Localizer
): () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            clearBasketEffect(viewModel, snackbarHostState, localizer)
        }
    }
}
