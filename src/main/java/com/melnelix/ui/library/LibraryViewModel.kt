/*
 * Builds the library screen state from the current session and merges it into one state flow the
 * UI reads. Each session sets categories and carousels, then collects that session's favorite
 * media and group background image. A new session cancels the previous session's collectors.
 */
package com.melnelix.ui.library

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnelix.data.models.Category
import com.melnelix.data.models.selectedSessionUser
import com.melnelix.data.repositories.EventRepository
import com.melnelix.data.repositories.MediaRepository
import com.melnelix.data.repositories.ThemeRepository
import com.melnelix.domain.models.carousels
import com.melnelix.domain.models.categories
import com.melnelix.domain.models.selectedContentGroup
import com.melnelix.domain.models.user
import com.melnelix.domain.observers.ObserveSessionDetail
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class LibraryViewModel @Inject constructor(
    observeSessionDetail: ObserveSessionDetail,
    mediaRepository: MediaRepository,
    private val eventRepository: EventRepository,
    private val themeRepository: ThemeRepository,
) : ViewModel() {

    /**
     * Each update copies the current value, so fields written by the separate collectors are kept.
     */
    private val _uiState = MutableStateFlow(LibraryUiState())
    val uiState: StateFlow<LibraryUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // collectLatest cancels the running block when a new session arrives. coroutineScope
            // ties the favorite-media child to that block, so data for a stale user stops flowing.
            observeSessionDetail.flow.collectLatest { session-> coroutineScope {
                val user = session.selectedSessionUser
                // With no selected user, both lists become empty, which clears whatever the
                // previous session showed.
                val carousels = user?.user?.carousels ?: emptyList()
                val categories = user?.selectedContentGroup?.categories ?: emptyList()
                _uiState.update { s->
                    s.copy(
                        categories = categories,
                        carousels = carousels
                    )
                }

                //Favorite Media
                if (user?.userId != null && user.userId > 0 ) {
                    // Launched in the per-session scope so it runs alongside the theme collection
                    // and is cancelled with it when the next session arrives
                    launch {
                        mediaRepository.getFavoriteMediasFlow(user.userId).collectLatest { m->
                            _uiState.update { s-> s.copy(favoriteMedias = m)}
                        }
                    }
                }

                //Group Theme
                if (user?.selectedContentGroupId != null) {
                    // Collected inline, so the session block stays suspended until the next
                    // session. A null theme leaves the previous background image in place.
                    themeRepository.getGroupThemeWhere(user.selectedContentGroupId).collectLatest { theme->
                        theme?.let { t ->
                            _uiState.update { s->
                                s.copy(defaultBackgroundImage = t.background_image) }
                        }
                    }
                }
            } }
        }
    }

    /**
     * The call is cancelled if the view model is cleared before it finishes.
     */
    fun trackCategory(category: Category) {
        viewModelScope.launch {
            eventRepository.trackCategory(category)
        }
    }
}
