/*
 * Holds the notification list screen state in a private MutableStateFlow and exposes it only as a
 * read-only StateFlow. The sole mutator, toggleMenu, flips the filter menu flag, so nothing in
 * this class changes selectedFilter.
 */
package com.melnelix.ui.notifications.list

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class NotificationListScreenViewModel @Inject constructor(
) : ViewModel() {

    private val _uiState = MutableStateFlow(
        NotificationListUiState()
    )
    val uiState: StateFlow<NotificationListUiState> = _uiState.asStateFlow()

    fun toggleMenu() {
        // update retries the copy if another write lands first, so two quick toggles are both
        // applied.
        _uiState.update { currentState ->
            currentState.copy(
                isFilterMenuOpen = !currentState.isFilterMenuOpen,
            )
        }
    }
}
