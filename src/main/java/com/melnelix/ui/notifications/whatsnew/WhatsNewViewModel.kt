/*
 * Exposes What's New screen state as a read-only StateFlow backed by a private mutable flow. From
 * construction, it mirrors the repository's new-media stream into the state, while toggleMenu
 * flips the filter menu flag. Both change the state through atomic update, so neither overwrites
 * the other's field.
 */
package com.melnelix.ui.notifications.whatsnew

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melnelix.data.repositories.CategoryRepository
import com.melnelix.data.repositories.MediaRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update

@HiltViewModel
class WhatsNewViewModel @Inject constructor(
    private val mediaRepository: MediaRepository,
    private val categoryRepository: CategoryRepository,
) : ViewModel() {

    private val _uiState: MutableStateFlow<WhatsNewUiState> = MutableStateFlow(WhatsNewUiState())

    val uiState: StateFlow<WhatsNewUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Null emissions are dropped, so the last list stays in place. The collection runs
            // until the view model is cleared.
            mediaRepository.getNewMediaFlow()
                .filterNotNull()
                .collectLatest { medias ->
                    _uiState.update { currentState ->
                        currentState.copy(
                            newMedias = medias
                        )
                    }
                }
        }
    }

    fun toggleMenu() {
        _uiState.update {
            it.copy(isFilterMenuOpen = !it.isFilterMenuOpen)
        }
    }

}
