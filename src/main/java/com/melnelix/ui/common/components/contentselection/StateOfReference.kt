package com.melnelix.ui.common.components.contentselection

import com.melnelix.ui.common.components.multiselectlist.SelectableItem
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * @see [ContentSelectionViewModel.getStateOf]
 */

private class StateOfReference(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        ContentSelectionViewModel::class.java,
        "getStateOf",
        "getStateOf(Lcom/melnelix/ui/common/components/multiselectlist/SelectableItem;)Lcom/melnelix/ui/common/components/contentselection/ContentGroupCellState;",
        0
    ), (SelectableItem) -> ContentGroupCellState {

    /**
     * Delegates to getStateOf on the bound receiver. A receiver that is not a
     * ContentSelectionViewModel throws ClassCastException on every call.
     */
    override fun invoke(p0: SelectableItem): ContentGroupCellState =
        (receiver as ContentSelectionViewModel).getStateOf(p0)
}
