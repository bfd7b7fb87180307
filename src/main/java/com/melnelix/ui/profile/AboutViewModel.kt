/*
 * Merges two repository flows into one read-only state: the media count and the selected user each
 * update only their own field, with null emissions dropped. Separately, a boolean flag is stored
 * in and read from private shared preferences, apart from that state.
 */
package com.melnelix.ui.profile

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnelix.data.repositories.MediaRepository
import com.melnelix.data.repositories.SessionRepository
import com.melnelix.data.repositories.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AboutViewModel  @Inject constructor(
    private val userRepository: UserRepository,
    private val mediaRepository: MediaRepository,
    private val sessionRepository: SessionRepository
) : ViewModel() {

    /**
     * Starts with a null user and a zero count until the first non-null values arrive.
     */
    private val _uiState = MutableStateFlow(AboutUiState())
    val uiState  = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // update applies each copy atomically, so the two collectors never overwrite each
            // other's field.
            mediaRepository.getMediaCount().filterNotNull().collectLatest { mediaCount ->
                _uiState.update { it.copy(mediaCount = mediaCount) }
            }
        }

        viewModelScope.launch {
            userRepository.selectedUserFlow
                .filterNotNull()
                .collectLatest { user ->
                    _uiState.update { it.copy(user = user) }
                }
        }
    }

    fun setStageApi(context: Context, stageApi: Boolean) {
        val sp = context.getSharedPreferences("API_PREF", Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.putBoolean("isStageApi", stageApi)
        // apply writes to disk in the background, but isStageApi in this process sees the new
        // value at once.
        editor.apply()
    }

    fun isStageApi(context: Context): Boolean{
        val sp = context.getSharedPreferences("API_PREF", Context.MODE_PRIVATE)
        // Returns false when the key was never written.
        return sp.getBoolean("isStageApi",false)
    }
}
