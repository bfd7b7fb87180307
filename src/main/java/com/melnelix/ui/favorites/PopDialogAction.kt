/*
 * Callback that pops the top entry off the dialog navigation controller, closing the current
 * dialog.
 */
package com.melnelix.ui.favorites

import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.pop

internal class PopDialogAction(
    private val dialogController: NavController<FavoriteDialogRouting>,
) : () -> Unit {
    override fun invoke() {
        dialogController.pop()
    }
}
