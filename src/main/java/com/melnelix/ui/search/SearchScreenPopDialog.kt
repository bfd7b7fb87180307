/*
 * As a no-argument callback, it pops the last entry off the search dialog back stack.
 */
package com.melnelix.ui.search

import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.pop

class SearchScreenPopDialog(
    private val dialogController: NavController<SearchDialogRouting>
) : () -> Unit {
    override fun invoke() {
        dialogController.pop()
    }
}
