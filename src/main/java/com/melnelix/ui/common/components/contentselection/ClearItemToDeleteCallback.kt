/*
 * Callable used as the cancel button's click handler; invoking it sets the shared pending delete
 * item to null.
 */
package com.melnelix.ui.common.components.contentselection

import androidx.compose.runtime.MutableState
import com.melnelix.ui.common.components.multiselectlist.SelectableItem

internal class ClearItemToDeleteCallback(
    private val itemToBeDeleted: MutableState<SelectableItem?>
) : () -> Unit {
    override fun invoke() {
        itemToBeDeleted.value = null
    }
}
