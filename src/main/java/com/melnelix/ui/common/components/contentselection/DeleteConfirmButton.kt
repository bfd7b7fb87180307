/*
 * Renders the confirm button of the delete prompt; pressing it runs a PurgeItemAction that purges
 * the pending item through the view model and then clears it.
 */
package com.melnelix.ui.common.components.contentselection

import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.melnelix.ui.common.components.multiselectlist.SelectableItem

private class DeleteConfirmButton(
    private val selectionViewModel: ContentSelectionViewModel,
    private val itemToBeDeleted: MutableState<SelectableItem?>
) {
    @Composable
    fun Content() {
        Button(
            onClick = PurgeItemAction(selectionViewModel, itemToBeDeleted),
            content = ComposableSingletonsContentSelectionDialogKt.yesLabel
        )
    }
}
