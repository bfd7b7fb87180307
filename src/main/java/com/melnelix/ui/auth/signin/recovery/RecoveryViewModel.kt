/*
 * Keeps password recovery screen state in a StateFlow that the UI reads and updates.
 * updateUsername stores the typed name first. sendPasswordReset marks the state loading and passes
 * that stored name to the reset use case, then records success or the failure reason. onTryAgain
 * clears these results so another attempt can start.
 */
package com.melnelix.ui.auth.signin.recovery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnelix.domain.usecases.PasswordResetUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class RecoveryViewModel @Inject constructor(
    private val passwordResetUseCase: PasswordResetUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(RecoveryUiState())
    val uiState: StateFlow<RecoveryUiState> = _uiState.asStateFlow()

    /**
     * Holds the latest reset request so that a newer call can cancel it.
     */
    private var signInJob: Job? = null

    fun updateUsername(username: String) =
        _uiState.update { currentState -> currentState.copy(username = username) }

    fun sendPasswordReset() {
        // Loading is set synchronously, before the coroutine starts, so the UI shows progress at
        // once.
        _uiState.update { it.copy(loading = true) }

        viewModelScope.launch {
            // Cancels any earlier request and waits for it to finish, so an older request cannot
            // overwrite the newer one's result.
            signInJob?.cancelAndJoin()
            signInJob = launch {
                val response =
                    passwordResetUseCase(PasswordResetUseCase.Params(username = uiState.value.username))
                if (response.success) {
                    _uiState.update {
                        it.copy(
                            loading = false,
                            passwordResetComplete = response.success,
                            passwordResetFailed = ""
                        )
                    }
                } else {
                    // Loading is left unchanged on failure; onTryAgain resets it together with the
                    // failure text.
                    _uiState.update {
                        it.copy(passwordResetFailed = response.reasonForFailure)
                    }
                }
            }
        }
    }

    fun onTryAgain() {
        _uiState.update {
            it.copy(loading = false, passwordResetComplete = false, passwordResetFailed = "")
        }
    }
}
