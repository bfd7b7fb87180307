/*
 * Function object that, when invoked, pushes the Actions destination onto the search dialog's own
 * navigation back stack.
 */
package com.melnelix.ui.search

import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.navigate

class ActionsNavigation(
    private val dialogController: NavController<SearchDialogRouting>
) : () -> Unit {

    override fun invoke() {
        dialogController.navigate(
            destination = SearchDialogRouting.Actions
        )
    }
}
