/*
 * Holds the auth screen state in a StateFlow and updates it from coroutines. getSsoUrl and
 * authenticateFromToken each set loading, await the repository or sign-in use case, then clear
 * loading. On success they also store the link or mark sign-in complete. A failure only clears
 * loading and leaves the other fields as they were. A separate helper reads a stored download
 * choice from SharedPreferences.
 */
package com.melnelix.ui.auth

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melnelix.data.repositories.IdpRepository
import com.melnelix.domain.observers.ObserveSessionDetail
import com.melnelix.domain.usecases.SignInUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AuthUiRootViewModel @Inject constructor(
    private val repository: IdpRepository,
    private val signInUseCase: SignInUseCase,
    private val observeSessionDetail: ObserveSessionDetail
) : ViewModel() {
    private val _uiState = MutableStateFlow(AuthUiRootUiState())
    /**
     * A read-only view, so only this class can change the state.
     */
    val uiState: StateFlow<AuthUiRootUiState> = _uiState.asStateFlow()

    fun getSsoUrl(subdomain: String){
        viewModelScope.launch {
            // Loading is set before the suspending call, so observers see progress while it runs.
            _uiState.update { it.copy(loading = true) }
            val response = repository.getSsoLink(subdomain)
            if(response.success){
                _uiState.update { it.copy(ssoLink = response.ssoLink, loading = false) }
            } else {
                // On failure any earlier ssoLink stays, and no error is put into the state.
                _uiState.update { it.copy(loading = false) }
            }
        }
    }

    fun clearSsoLink() = _uiState.update { it.copy(ssoLink = "") }

    fun authenticateFromToken(plainToken: String){
        viewModelScope.launch {
            _uiState.update { it.copy(loading = true) }
            // Only the token is passed; the other params keep their defaults
            val response = signInUseCase(
                SignInUseCase.Params(
                    plainToken = plainToken
                )
            )
            if(response.success){
                // Setting both fields in one update means observers never see the sign-in complete
                // while loading is still true.
                _uiState.update { it.copy(loading = false, signInComplete = true) }
            } else {
                _uiState.update { it.copy(loading = false) }
            }
        }
    }

    /** Returns the stored download-all-content choice, or null if none has been made. */
    fun isDownloadAllContent(context: Context): Boolean? {
        val preference = context.getSharedPreferences("DOWNLOAD_PREFS", Context.MODE_PRIVATE)
        return if (preference.contains("pickedDownloadAllContent")) {
            // The default true is never used, because contains was checked first.
            preference.getBoolean("pickedDownloadAllContent", true)
        } else {
            null
        }
    }
}
