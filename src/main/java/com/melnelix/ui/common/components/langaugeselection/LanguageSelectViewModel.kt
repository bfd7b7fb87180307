package com.melnelix.ui.common.components.langaugeselection

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.melnelix.data.models.Language
import com.melnelix.data.repositories.LanguageRepository
import com.melnelix.data.repositories.SessionRepository
import com.melnelix.domain.observers.ObserveSessionDetail
import com.melnelix.ui.common.components.multiselectlist.MultiSelectListViewModel
import com.melnelix.ui.common.components.multiselectlist.SelectableItem
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt view model for the multi-select language list: two coroutines started in init write into
 * the shared _uiState, one setting the available options and one setting the selection from the
 * session, while user choices are only sent to the session repository, not written into _uiState
 * here.
 */
@HiltViewModel
class LanguageSelectViewModel @Inject constructor(
    private val languageRepository: LanguageRepository,
    internal val sessionRepository: SessionRepository,
    private val observeSessionDetail: ObserveSessionDetail,
) : MultiSelectListViewModel() {

    init {
        // Observe languages
        viewModelScope.launch {
            // Each emission replaces the whole selectable map with the single "Languages" key.
            languageRepository.getAllLanguagesFlow().collectLatest { languages ->
                _uiState.update { it.copy(selectableItems = mapOf("Languages" to languages.filterNotNull().map { language -> language.toSelectableItem() } ))}
            }
        }
        viewModelScope.launch {
            // collectLatest drops the handling of an older session emission when a newer one
            // arrives, so only the latest content-selection list is applied.
            observeSessionDetail.flow.map { it.contentSelectionLanguages }.collectLatest { languages ->
                if (languages != null && languages.isNotEmpty()) {
                    // Uses the same toSelectableItem mapping as the options, so selected entries
                    // carry the same id and name values as the items under "Languages".
                    _uiState.update { it.copy(selectedItems = languages.map { it.toSelectableItem() }.toSet())}
                } else {
                    // A null list and an empty list both clear the selection.
                    _uiState.update { it.copy(selectedItems = emptySet()) }
                }
            }
        }
    }

    fun updateContentSelectionLanguageIds(newlySelected: List<SelectableItem>) {
        viewModelScope.launch {
            // Only the ids of the chosen items are passed on, and the names are dropped.
            sessionRepository.setContentSelectionLanguageIds(newlySelected.map { it.id })
        }
    }
}

/**
 * Passes the language's id and then its name, in that order, to SelectableItem.
 */
fun Language.toSelectableItem() = SelectableItem(this.id, this.name)
