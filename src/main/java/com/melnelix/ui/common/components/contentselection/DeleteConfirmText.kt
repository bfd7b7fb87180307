/*
 * Shows the delete question built from the pending item's value.
 */
package com.melnelix.ui.common.components.contentselection

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.melnelix.ui.common.components.multiselectlist.SelectableItem

private class DeleteConfirmText(
    private val itemToBeDeleted: MutableState<SelectableItem?>
) {
    @Composable
    fun Content() {
        // The item's value is read from the shared state, so the text updates when that state
        // changes.
        Text(text = "Are you sure you want to delete " + itemToBeDeleted.value?.value)
    }
}
