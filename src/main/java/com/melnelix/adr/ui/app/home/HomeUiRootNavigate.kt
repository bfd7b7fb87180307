/*
 * Turns a dsr guid into navigation: each call navigates the given controller to a
 * HomeRouting.ViewDsr destination carrying that guid.
 */
package com.melnelix.adr.ui.app.home

import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.navigate

internal class HomeUiRootNavigate(
    private val navController: NavController<HomeRouting>,
): (String) -> Unit {
    override fun invoke(dsrGuid: String) {
        navController.navigate(HomeRouting.ViewDsr(dsrGuid))
    }
}
