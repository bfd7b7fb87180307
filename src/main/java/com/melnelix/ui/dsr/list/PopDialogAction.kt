/*
 * Callback that closes the current dialog by popping the top route off the dialog navigation
 * controller.
 */
package com.melnelix.ui.dsr.list

import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.pop

internal class PopDialogAction(
    private val dialogController: NavController<DsrDialogRouting>,
) : () -> Unit {

    override fun invoke() {
        dialogController.pop()
    }
}
