package com.melnelix.ui.profile

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnelix.data.models.update.UpdateUser
import com.melnelix.data.repositories.ContentGroupRepository
import com.melnelix.data.repositories.LanguageRepository
import com.melnelix.data.repositories.SessionRepository
import com.melnelix.data.repositories.UserRepository
import com.melnelix.data.repositories.selectedSessionUserFlow
import com.melnelix.domain.observers.ObserveSessionDetail
import com.melnelix.domain.usecases.PostUserUseCase
import com.melnelix.ui.common.util.AppPreferencesUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logcat.logcat

/**
 * Holds the profile screen state in one StateFlow fed by three collectors started in init; field
 * edits go into a draft UpdateUser that is only written and posted when saveUpdatedUser runs.
 */
@HiltViewModel
class ProfileViewModel
@Inject
constructor(
    private val userRepository: UserRepository,
    private val postUserUseCase: PostUserUseCase,
    private val sessionRepository: SessionRepository,
    private val languageRepository: LanguageRepository,
    internal val contentGroupRepository: ContentGroupRepository,
    observeSessionDetail: ObserveSessionDetail
) : ViewModel() {

    // Every change goes through update, which applies the copy atomically, so the concurrent
    // collectors and UI calls each change only their own fields without dropping the others'
    // writes.
    private val _uiState = MutableStateFlow(ProfileUiState())
    val uiState: StateFlow<ProfileUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Each non-null user emission resets the draft to a fresh UpdateUser built from that
            // user, so any unsaved edits are discarded whenever the repository emits again.
            userRepository.selectedUserFlow.filterNotNull().collectLatest { user ->
                _uiState.update { it.copy(user = user, updateUser = UpdateUser(user = user)) }
            }
        }

        viewModelScope.launch {
            // The first filterNotNull drops a null list; the inner one drops null entries inside
            // the list.
            languageRepository.getAllLanguagesFlow().filterNotNull().collectLatest { languages ->
                _uiState.update { it.copy(languages = languages.filterNotNull()) }
            }
        }
        // The outer collectLatest cancels the inner content-group collection whenever the group id
        // changes, so only the newest group feeds currentGroup; a null id keeps the previous
        // group.
        viewModelScope.launch {
            // Follow the content group selected for the current session user
            sessionRepository
                .selectedSessionUserFlow
                .map { user -> user?.selectedContentGroupId }
                .filterNotNull()
                .collectLatest { contentGroupId ->
                    contentGroupRepository.getContentGroupFlow(contentGroupId).collectLatest {
                        contentGroup ->
                        _uiState.update { it.copy(currentGroup = contentGroup) }
                    }
                }
        }
    }

    fun updateDownloadOption(context: Context) {
        val downloadOption =
            if (AppPreferencesUtils.isDownloadAllContent(context)) "Download All Content" else "Download as I go"
                _uiState.update { it.copy( selectedDownloadOption = downloadOption)}

    }


    fun updateIsEditing(isEditing: Boolean) {
        _uiState.update { it.copy(isEditing = isEditing) }
    }

    fun updateUserInfo(item: BasicInfoItem) {
        // With no user loaded there is no draft, so edits made before the first user emission are
        // ignored.
        val currentUpdateUser = uiState.value.updateUser ?: return

        // Used as an expression, this when must cover every BasicInfoType, so adding a type
        // requires a branch here.
        val newUpdateUser =
            when (item.type) {
                BasicInfoType.FIRST -> currentUpdateUser.copy(firstName = item.value)
                BasicInfoType.LAST -> currentUpdateUser.copy(lastName = item.value)
                BasicInfoType.PHONE -> currentUpdateUser.copy(phoneNumber = item.value)
                BasicInfoType.EMAIL -> currentUpdateUser.copy(email = item.value)
                BasicInfoType.COMPANY -> currentUpdateUser.copy(company = item.value)
                BasicInfoType.POSITION -> currentUpdateUser.copy(position = item.value)
                BasicInfoType.BIO -> currentUpdateUser.copy(bio = item.value)
            }
        _uiState.update { it.copy(updateUser = newUpdateUser) }
    }

    fun saveUpdatedUser() {
        viewModelScope.launch {
            // The draft is read when the coroutine runs, not when the save was requested.
            val updateUser = uiState.value.updateUser ?: return@launch
            // The user returned by the local update is what gets posted; a null result stops the
            // save before posting.
            val user = userRepository.updateUser(updateUser) ?: return@launch
            logcat { "Posting user: $user" }
            postUserUseCase(PostUserUseCase.Params(user))
        }
    }

    // Persists the choice first, because the label refresh on the last line reads the stored
    // preference and would otherwise show the old option.
    fun updateDownloadOption(context: Context, pickedDownloadAllContent: Boolean) {
        AppPreferencesUtils.updateDownloadOption(context, pickedDownloadAllContent)
        _uiState.update { it.copy(downloadAllContentEnabled = pickedDownloadAllContent) }
        updateDownloadOption(context)
    }
}
