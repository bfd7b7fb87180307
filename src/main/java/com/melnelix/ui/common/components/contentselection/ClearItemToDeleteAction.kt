/*
 * Callable that clears the pending delete item by setting the shared state to null.
 */
package com.melnelix.ui.common.components.contentselection

import androidx.compose.runtime.MutableState
import com.melnelix.ui.common.components.multiselectlist.SelectableItem

private class ClearItemToDeleteAction(
    private val itemToBeDeleted: MutableState<SelectableItem?>
) : () -> Unit {
    override fun invoke() {
        itemToBeDeleted.value = null
    }
}
