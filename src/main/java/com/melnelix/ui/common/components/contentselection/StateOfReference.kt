/*
 * Looks up a row's cell state on a receiver that must be a ContentSelectionViewModel; the current
 * selection wins over downloaded, else unselected.
 */
package com.melnelix.ui.common.components.contentselection

import com.melnelix.ui.common.components.multiselectlist.SelectableItem

/**
 * @see [ContentSelectionViewModel.getStateOf]
 */

private class StateOfReference(private val receiver: Any) :
    (SelectableItem) -> ContentGroupCellState {

    override fun invoke(item: SelectableItem): ContentGroupCellState =
        (receiver as ContentSelectionViewModel).getStateOf(item)
}
