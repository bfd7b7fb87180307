package com.melnelix.ui.common.components.contentselection

import com.melnelix.ui.common.components.multiselectlist.SelectableItem
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * @see [ContentSelectionViewModel.toggleSelection]
 */

private class ToggleSelectionReference(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        ContentSelectionViewModel::class.java,
        "toggleSelection",
        "toggleSelection(Lcom/melnelix/ui/common/components/multiselectlist/SelectableItem;)V",
        0
    ), (SelectableItem) -> Unit {

    /**
     * Casts the bound receiver back to ContentSelectionViewModel. Any other receiver type throws
     * ClassCastException when invoked.
     */
    override fun invoke(p0: SelectableItem) {
        (receiver as ContentSelectionViewModel).toggleSelection(p0)
    }
}
