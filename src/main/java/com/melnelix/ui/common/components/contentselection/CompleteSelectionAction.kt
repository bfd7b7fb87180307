/*
 * Callable that passes the UI state's current selection, which may be null, to the completion
 * callback.
 */
package com.melnelix.ui.common.components.contentselection

import com.melnelix.ui.common.components.multiselectlist.SelectableItem

private class CompleteSelectionAction(
    private val onCompletion: (SelectableItem?) -> Unit,
    private val uiState: GroupListUiState
) : () -> Unit {
    override fun invoke() {
        onCompletion(uiState.currentSelection)
    }
}
