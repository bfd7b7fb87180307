/*
 * Click handler that navigates the dialog controller to a DsrActions route carrying the clicked
 * room's guid.
 */
package com.melnelix.ui.dsr.list

import com.melnelix.ui.dsr.DigitalSalesRoomView
import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.navigate

internal class NavigateToDsrActions(
    private val dialogController: NavController<DsrDialogRouting>,
) : (DigitalSalesRoomView) -> Unit {

    override fun invoke(dsr: DigitalSalesRoomView) {
        dialogController.navigate(DsrDialogRouting.DsrActions(guid = dsr.guid))
    }
}
