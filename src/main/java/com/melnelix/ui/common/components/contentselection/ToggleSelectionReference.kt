/*
 * Makes a tapped item the current selection on a receiver that must be a
 * ContentSelectionViewModel; any other receiver makes the cast throw.
 */
package com.melnelix.ui.common.components.contentselection

import com.melnelix.ui.common.components.multiselectlist.SelectableItem

/**
 * @see [ContentSelectionViewModel.toggleSelection]
 */

private class ToggleSelectionReference(private val receiver: Any) : (SelectableItem) -> Unit {

    override fun invoke(item: SelectableItem) {
        (receiver as ContentSelectionViewModel).toggleSelection(item)
    }
}
