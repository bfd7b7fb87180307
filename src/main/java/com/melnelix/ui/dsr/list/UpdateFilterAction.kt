/*
 * Passes a chosen menu item to the view model's updateFilter; only DsrDropMenuItem values get past
 * the cast.
 */
package com.melnelix.ui.dsr.list

import com.melnelix.ui.common.components.ModusDropMenuItem
import com.melnelix.ui.dsr.DigitalSalesRoomViewModel

internal class UpdateFilterAction(
    private val viewModel: DigitalSalesRoomViewModel,
) : (ModusDropMenuItem) -> Unit {

    override fun invoke(item: ModusDropMenuItem) {
        viewModel.updateFilter(filter = item as DsrDropMenuItem)
    }
}
