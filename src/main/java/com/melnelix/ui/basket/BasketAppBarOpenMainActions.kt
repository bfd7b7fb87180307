/*
 * Callable that opens the basket's main-actions dialog when invoked.
 */
package com.melnelix.ui.basket

import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.navigate

@JvmInline
value class BasketAppBarOpenMainActions(
    private val dialogController: NavController<BasketDialogRouting>,
) : () -> Unit {
    override fun invoke() {
        // Pushes MainActions onto the dialog back stack.
        dialogController.navigate(BasketDialogRouting.MainActions)
    }
}
