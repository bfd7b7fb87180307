/*
 * Keeps the username screen's state in a read-only StateFlow and looks up SSO configurations for
 * an email through the user repository. The loading flag is raised around the repository call, and
 * the results are mapped to Parcelable viewer objects.
 */
package com.melnelix.ui.auth.signin.username

import androidx.lifecycle.ViewModel
import com.melnelix.data.repositories.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class UsernameViewModel @Inject constructor(
    private val userRepository: UserRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(UsernameUiState())
    val uiState: StateFlow<UsernameUiState> = _uiState.asStateFlow()

    fun updateUsername(username: String) {
        _uiState.update { it.copy(username = username) }
    }

    /**
     * Runs in the caller's coroutine rather than viewModelScope, so cancelling the caller also
     * cancels the lookup.
     */
    suspend fun getSsoConfigurations(email: String): List<SsoConfigurationViewer> {
        _uiState.update { it.copy(isLoading = true) }
        val configurations = try {
            userRepository.getSsoConfigurations(email)
        } finally {
            _uiState.update { it.copy(isLoading = false) }
        }
        return configurations.map { it.toSsoConfigurationViewer() }
    }

}
