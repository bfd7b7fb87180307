/*
 * Draws one row of the selection list per index, passing the row's item and the toggle, purge and
 * state callbacks to ContentSelectionListItem.
 */
package com.melnelix.ui.common.components.contentselection

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.melnelix.ui.common.components.multiselectlist.SelectableItem

/**
 * @see [androidx.compose.foundation.lazy.itemsIndexed]
 */

class ContentSelectionItemContent(
    private val items: List<*>,
    private val onToggleSelection: (SelectableItem) -> Unit,
    private val onPurgeItem: (SelectableItem) -> Unit,
    private val getState: (SelectableItem) -> ContentGroupCellState
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // Every element of items must be a SelectableItem; any other element makes this cast
        // throw.
        ContentSelectionListItem(
            onToggleSelection = onToggleSelection,
            onPurgeItem = onPurgeItem,
            item = items[index] as SelectableItem,
            getState = getState
        )
    }
}
