/*
 * Closes the topmost basket dialog by popping one entry from the dialog navigation controller.
 */
package com.melnelix.ui.basket

import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.pop

internal class CloseDialogAction(
    private val dialogController: NavController<BasketDialogRouting>
): () -> Unit {
    override fun invoke() {
        dialogController.pop()
    }
}
