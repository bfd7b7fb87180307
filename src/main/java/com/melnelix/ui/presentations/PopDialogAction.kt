/*
 * Zero-argument callback that pops the last entry from the presentations dialog navigation back
 * stack.
 */
package com.melnelix.ui.presentations

import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.pop

class PopDialogAction(
    private val dialogController: NavController<PresentationsDialogRouting>
) : () -> Unit {
    override fun invoke() {
        dialogController.pop()
    }
}
