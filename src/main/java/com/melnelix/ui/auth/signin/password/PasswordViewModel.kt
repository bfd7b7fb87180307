package com.melnelix.ui.auth.signin.password

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnelix.domain.usecases.SignInUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel that handles password input and sign-in logic.
 *
 * Manages UI state related to password entry, login attempts, loading state, and error handling.
 */
@HiltViewModel
class PasswordViewModel @Inject constructor(
    private val signInUseCase: SignInUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(PasswordUiState())
    val uiState: StateFlow<PasswordUiState> = _uiState.asStateFlow()

    /** Sub job for attempting to sign in */
    private var signInJob: Job? = null

    /**
     * Updates the password in UI state.
     *
     * @param password The password string entered by the user.
     */
    fun updatePassword(password: String) {
        _uiState.update { currentState ->
            currentState.copy(password = password)
        }
    }

    /**
     * Attempts to sign in using the entered password and provided username.
     *
     * Sets loading state and handles success or failure responses.
     *
     * @param username The username to sign in with.
     */
    fun submitPassword(username:String) {
        // Loading is set right away, before the coroutine runs, so the UI reacts even while an
        // earlier job is being cancelled.
        _uiState.update{
            currentState -> currentState.copy(loading = true)
        }
        viewModelScope.launch {
            //wait for sub jobs to cancel
            signInJob?.cancelAndJoin()
            signInJob = launch {
                // The password is read when this job starts, not when submitPassword was called,
                // so an updatePassword in between is used.
                val params = SignInUseCase.Params(username, uiState.value.password)
                val response = signInUseCase(params)
                if(response.success){
                    _uiState.update { currentState ->
                        currentState.copy(loading = false, signInComplete = response.success)
                    }
                }else{
                    _uiState.update { currentState ->
                        currentState.copy(loading = false, signInComplete = false, signInFailedText = response.reasonForFailure)
                    }
                }
            }
        }
    }

    /** Resets sign-in failure state to allow retry. */
    fun onTryAgain(){
        // Keeps the entered password, so the user can retry without typing it again.
        _uiState.update { currentState ->
            currentState.copy(loading = false, signInComplete = false, signInFailedText="")
        }
    }

    /**
     * Clear jobs, reset signInComplete to false so users can leave and reenter this dialog
     */
    fun clearJobs(){
        _uiState.update { currentState ->
            currentState.copy(signInComplete = false, loading = false)
        }
        viewModelScope.launch{
            signInJob?.cancelAndJoin()
            signInJob = null
        }
    }

    /** Returns the stored download-all-content choice, or null if none has been made. */
    fun isDownloadAllContent(context: Context): Boolean? {
        val prefs = context.getSharedPreferences("DOWNLOAD_PREFS", Context.MODE_PRIVATE)
        return if (prefs.contains("pickedDownloadAllContent")) {
            // The default true is never returned, because the key is checked first; a missing key
            // gives null.
            prefs.getBoolean("pickedDownloadAllContent", true)
        } else {
            null
        }
    }
}
