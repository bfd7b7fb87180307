/*
 * Keeps multi-select state in a StateFlow; toggling an item adds or removes it and publishes a
 * fresh immutable set.
 */
package com.melnelix.ui.common.components.multiselectlist

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

open class MultiSelectListViewModel : ViewModel() {
    val _uiState = MutableStateFlow(MultiSelectListUiState())
    val uiState: StateFlow<MultiSelectListUiState> = _uiState.asStateFlow()

    fun toggleSelection(item: SelectableItem) {
        val selectedItems = uiState.value.selectedItems.toMutableSet()
        // Membership uses SelectableItem equality, which compares ids only, so an item with a
        // matching id but a different value is removed.
        if (uiState.value.selectedItems.contains(item)) {
            selectedItems -= item
        } else {
            selectedItems += item
        }
        _uiState.update {
            it.copy(
                selectedItems = selectedItems.toSet()
            )
        }
    }
}
