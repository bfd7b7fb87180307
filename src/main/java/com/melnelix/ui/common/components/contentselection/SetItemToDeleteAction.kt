/*
 * Callable that records the given item as the pending delete item in the shared state, replacing
 * any earlier one.
 */
package com.melnelix.ui.common.components.contentselection

import androidx.compose.runtime.MutableState
import com.melnelix.ui.common.components.multiselectlist.SelectableItem

private class SetItemToDeleteAction(
    private val itemToBeDeleted: MutableState<SelectableItem?>
) : (SelectableItem) -> Unit {
    override fun invoke(item: SelectableItem) {
        itemToBeDeleted.value = item
    }
}
