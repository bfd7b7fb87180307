/*
 * Multi-select list state: items grouped by string key, plus the selection.
 */
package com.melnelix.ui.common.components.multiselectlist

data class MultiSelectListUiState(
    val selectableItems: Map<String, List<SelectableItem>> = emptyMap(),
    val selectedItems: Set<SelectableItem> = emptySet()
)
