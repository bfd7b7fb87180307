/*
 * Holds the category root screen state in one StateFlow, which the UI reads and changes through
 * the update functions. Each update replaces the state through copy, so any field an update does
 * not name keeps its value. On creation it follows the session's selected content group and copies
 * that group's theme background into the state. Media lookups go straight to the repository and
 * leave the state untouched.
 */
package com.melnelix.ui.category

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnelix.data.models.Category
import com.melnelix.data.models.Media
import com.melnelix.data.models.selectedSessionUser
import com.melnelix.data.repositories.MediaRepository
import com.melnelix.data.repositories.ThemeRepository
import com.melnelix.domain.observers.ObserveSessionDetail
import com.melnelix.ui.common.components.content.ContentViewMode
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CategoryRootViewModel @Inject constructor (
    observeSessionDetail: ObserveSessionDetail,
    private val themeRepository: ThemeRepository,
    private val mediaRepository: MediaRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(
        CategoryRootUiState()
    )
    val uiState: StateFlow<CategoryRootUiState> = _uiState.asStateFlow()

    init {
        // Observe "default" background image
        viewModelScope.launch {
            // collectLatest cancels the inner theme collection whenever the session detail emits
            // again, so only the newest group's theme is followed. With no selected user or group
            // id, nothing is collected until the next emission.
            observeSessionDetail.flow.collectLatest { result ->
                val selectedContentGroupId = result.selectedSessionUser?.selectedContentGroupId ?: return@collectLatest
                // Bring theme
                themeRepository.getGroupThemeWhere(selectedContentGroupId).collectLatest { theme ->
                    theme?.let {
                        // A null theme leaves the earlier background in place rather than clearing
                        // it.
                        _uiState.update { currentState ->
                            currentState.copy(
                                defaultBackgroundImage = theme.background_image
                            )
                        }
                    }

                }
            }
        }
    }

    fun updateContentViewMode(contentViewMode: ContentViewMode) {
        _uiState.update {
            it.copy(contentViewMode = contentViewMode)
        }
    }

    fun updateMediaIds(mediaIds: List<Int>) {
        _uiState.update {
            it.copy(mediaIds = mediaIds)
        }
    }

    suspend fun getMedias(mediaIds: List<Int>): List<Media> = with(mediaRepository) {
        // Entries that come back null are dropped, so the result can be shorter than mediaIds.
        getMedias(mediaIds).filterNotNull()
    }

    fun updateSelectedMediaIds(mediaIds: Set<Int>) {
        _uiState.update {
            it.copy(selectedMediaIds = mediaIds)
        }
    }

    fun updateSelectingCategoryId(selectingCategoryId: Int) {
        // Picking the category that is already current returns early and keeps the present
        // selection.
        if (selectingCategoryId == uiState.value.selectingCategoryId)
            return

        // Switching category clears the media selection, so ids picked under the previous category
        // do not carry over.
        _uiState.update {
            it.copy(
                selectingCategoryId = selectingCategoryId,
                selectedMediaIds = emptySet(),
            )
        }
    }

    fun updateCachedCategory(category: Category) {
        _uiState.update {
            it.copy(cachedCategory = category)
        }
    }
}
