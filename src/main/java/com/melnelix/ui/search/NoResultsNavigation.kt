/*
 * Function object that moves the main search navigation (not the dialog one) to the NoResults
 * screen.
 */
package com.melnelix.ui.search

import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.navigate

class NoResultsNavigation(
    private val navController: NavController<SearchRouting>
) : () -> Unit {

    override fun invoke() {
        navController.navigate(SearchRouting.NoResults)
    }
}
