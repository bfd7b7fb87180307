/*
 * Renders a cancel button that clears the pending delete item when pressed, reusing one remembered
 * ClearItemToDeleteCallback for that state holder.
 */
package com.melnelix.ui.common.components.contentselection

import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.melnelix.ui.common.components.multiselectlist.SelectableItem

private class CancelDeleteButton(
    private val itemToBeDeleted: MutableState<SelectableItem?>
) {
    @Composable
    fun Content() {
        // Keyed on the state holder, so recomposition reuses the same callback unless a different
        // holder is passed.
        val clearItemToDeleteCallback = remember(
            itemToBeDeleted
        ) {
            ClearItemToDeleteCallback(itemToBeDeleted)
        }
        Button(
            onClick = clearItemToDeleteCallback,
            content = ComposableSingletonsContentSelectionDialogKt.cancelLabel
        )
    }
}
