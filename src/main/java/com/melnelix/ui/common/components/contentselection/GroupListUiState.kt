/*
 * Immutable snapshot of group-list selection: downloaded items, the current pick, and items
 * grouped under string keys.
 */
package com.melnelix.ui.common.components.contentselection

import com.melnelix.ui.common.components.multiselectlist.SelectableItem

/**
 * Every field defaults to empty or null, so GroupListUiState() is a valid starting state.
 */
data class GroupListUiState(
    val downloaded: Set<SelectableItem> = emptySet(),
    val currentSelection: SelectableItem? = null,
    val selectableItems: Map<String, List<SelectableItem>> = mapOf()
)
