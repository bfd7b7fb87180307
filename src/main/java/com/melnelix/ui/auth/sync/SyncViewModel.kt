/*
 * Starts a sync for the currently selected user as soon as the view model is created and exposes
 * its progress as SyncUiState. Private SyncViewModelState flags are updated step by step and
 * mapped to the UI state through a StateFlow. A separate method stores the user's download
 * preference.
 */
package com.melnelix.ui.auth.sync

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnelix.data.repositories.UserRepository
import com.melnelix.domain.usecases.SyncUseCase
import com.melnelix.ui.common.util.AppPreferencesUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
internal class SyncViewModel @Inject constructor(
    private val syncUseCase: SyncUseCase,
    private val userRepository: UserRepository,
) : ViewModel() {

    private val viewModelState = MutableStateFlow(SyncViewModelState())

    /**
     * WhileSubscribed(5000) keeps the mapping active for five seconds after the last collector
     * leaves, so brief gaps do not restart it. The initial value comes from the current state, so
     * new collectors get a state at once.
     */
    val uiState: StateFlow<SyncUiState> = viewModelState
        .map(SyncViewModelState::toUiState)
        .stateIn(
            viewModelScope, SharingStarted.WhileSubscribed(5000),
            viewModelState.value.toUiState()
        )

    /**
     * The sync is launched from construction, so it runs once for each view model instance.
     */
    init {
        sync()
    }

    private fun sync() {
        viewModelState.update { it.copy(syncInitiated = true) }
        viewModelScope.launch {
            // first() takes only the current selected user and stops collecting, so later user
            // changes do not restart the sync.
            val user = userRepository.selectedUserFlow.first()
            if (user != null) {
                viewModelState.update { it.copy(userName = user.firstName) }
                val params = SyncUseCase.Params(null, false, false, false)
                val isSuccessful = syncUseCase.invoke(params)
                if (isSuccessful) {
                    viewModelState.update { it.copy(syncComplete = true) }
                    // Returning here skips the error update below.
                    return@launch
                }
            }
            // No selected user or a failed sync both end in the error state
            viewModelState.update { it.copy(syncError = true) }
        }
    }

    /**
     * Only writes the preference and leaves the sync state unchanged.
     */
    fun updateDownloadOption(context: Context, pickedDownloadAllContent: Boolean) {
        AppPreferencesUtils.updateDownloadOption(context, pickedDownloadAllContent)
    }
}
