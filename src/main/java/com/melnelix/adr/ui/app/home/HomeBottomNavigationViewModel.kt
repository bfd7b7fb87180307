/*
 * Keeps the bottom navigation state in step with the session's selected user. On construction it
 * starts a collection in viewModelScope that reads the selected user from each session and skips
 * nulls and repeated equal users. It then writes that user's basket media count into a private
 * mutable flow, which is exposed read-only as uiState. The collection ends when the ViewModel is
 * cleared.
 */
package com.melnelix.adr.ui.app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnelix.data.models.selectedSessionUser
import com.melnelix.domain.models.basketMedias
import com.melnelix.domain.models.user
import com.melnelix.domain.observers.ObserveSessionDetail
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class HomeBottomNavigationViewModel @Inject constructor(
    observeSessionDetail: ObserveSessionDetail
) : ViewModel() {

    private val _uiState: MutableStateFlow<HomeBottomNavigationUiState> = MutableStateFlow(HomeBottomNavigationUiState())
    val uiState: StateFlow<HomeBottomNavigationUiState>
        get() = _uiState.asStateFlow()

    /**
     * Nulls are filtered out rather than reset, so with no user selected the badge keeps its last
     * count. A null basketMedias list gives 0.
     */
    init {
        viewModelScope.launch {
            // Follow the selected user's basket size
            observeSessionDetail.flow
                .map { session -> session.selectedSessionUser?.user }
                .filterNotNull()
                .distinctUntilChanged()
                .collectLatest { user ->
                    _uiState.update { state ->
                        state.copy(basketCount = user.basketMedias?.count() ?: 0)
                    }
                }
        }
    }
}
