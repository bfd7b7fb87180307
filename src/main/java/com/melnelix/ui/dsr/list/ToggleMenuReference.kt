/*
 * Wraps the view model's toggleMenu as a no-argument callback; invoking it makes that single call.
 */
package com.melnelix.ui.dsr.list

import com.melnelix.ui.dsr.DigitalSalesRoomViewModel

internal class ToggleMenuReference(
    private val viewModel: DigitalSalesRoomViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.toggleMenu()
    }
}
