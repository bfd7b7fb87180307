/*
 * No-argument callback that launches a coroutine to activate the routed room with inactive set to
 * false.
 */
package com.melnelix.ui.dsr.list

import com.melnelix.ui.dsr.DigitalSalesRoomViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ActivateDsrAction(
    private val coroutineScope: CoroutineScope,
    private val viewModel: DigitalSalesRoomViewModel,
    private val routing: DsrDialogRouting,
) : () -> Unit {

    override fun invoke() {
        coroutineScope.launch {
            // The routing must be a DsrActions; the cast is checked inside the coroutine.
            val guid = (routing as DsrDialogRouting.DsrActions).guid
            viewModel.activateDsr(guid = guid, inactive = false)
        }
    }
}
