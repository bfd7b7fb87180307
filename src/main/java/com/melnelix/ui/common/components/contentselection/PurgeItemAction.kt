/*
 * Confirms a pending delete: purges the item through the view model, then clears the pending item.
 */
package com.melnelix.ui.common.components.contentselection

import androidx.compose.runtime.MutableState
import com.melnelix.ui.common.components.multiselectlist.SelectableItem

/**
 * @see [ContentSelectionViewModel.purgeSelection]
 */

internal class PurgeItemAction(
    private val selectionViewModel: ContentSelectionViewModel,
    private val itemToBeDeleted: MutableState<SelectableItem?>
) : () -> Unit {
    override fun invoke() {
        // Requires a pending item; the purge must run before the next line clears it.
        selectionViewModel.purgeSelection(itemToBeDeleted.value!!)
        itemToBeDeleted.value = null
    }
}
