/*
 * Asks the view model to make a chosen item the session's group, wrapping the completion callback
 * to run afterward.
 */
package com.melnelix.ui.common.components.contentselection

import com.melnelix.ui.common.components.multiselectlist.SelectableItem

/**
 * @see [ContentSelectionViewModel.selectNewContentGroup]
 */

private class SelectNewContentGroupAction(
    private val selectionViewModel: ContentSelectionViewModel,
    private val onGroupSelectionComplete: () -> Unit
) : (SelectableItem?) -> Unit {
    override fun invoke(item: SelectableItem?) {
        // With a null item nothing happens and the completion callback never runs.
        if (item != null) {
            selectionViewModel.selectNewContentGroup(
                item,
                OnGroupSelectionCompleteAction(onGroupSelectionComplete)
            )
        }
    }
}
