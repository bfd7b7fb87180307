/*
 * Holds the collection being created or edited in a dialog and saves it through the repositories.
 * The collection lives in a single state flow, and every setter replaces it with a modified copy.
 * submit reads the isCreatingCollection flag to choose between creating and editing, and
 * removeCollection reuses the edit path. setCollectionId loads in a coroutine and then replaces
 * the whole collection, so field setters called before that load finishes are overwritten.
 */
package com.melnelix.ui.collections.dialogs.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnelix.data.models.fullName
import com.melnelix.data.models.impl.CollectionImpl
import com.melnelix.data.models.impl.toImpl
import com.melnelix.data.repositories.CollectionRepository
import com.melnelix.data.repositories.SessionRepository
import com.melnelix.data.repositories.UserRepository
import com.melnelix.data.repositories.selectedAccountId
import com.melnelix.data.repositories.selectedContentGroupId
import com.melnelix.data.repositories.selectedSessionUser
import com.melnelix.data.repositories.selectedUserId
import com.melnelix.ui.common.util.formatDateTime
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDateTime
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logcat.LogPriority
import logcat.logcat

@HiltViewModel
class EditCollectionViewModel @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val collectionRepository: CollectionRepository,
    private val userRepository: UserRepository,
) : ViewModel() {

    /**
     * Only this class writes the state; the UI observes it through the read-only uiState view.
     */
    private val _uiState: MutableStateFlow<EditCollectionUiState> =
        MutableStateFlow(EditCollectionUiState())

    val uiState: StateFlow<EditCollectionUiState> = _uiState.asStateFlow()

    fun setIsCreatingCollection(isCreatingCollection: Boolean) {
        _uiState.update { it.copy(isCreatingCollection = isCreatingCollection) }
    }

    fun setCollectionId(collectionId: UUID?) {
        viewModelScope.launch {
            // A null ID skips the lookup, so both a null ID and an unknown ID reach the else
            // branch.
            val collection = collectionId?.let { collectionRepository.getCollection(it) }

            if (collection != null) {
                _uiState.update {
                    it.copy(
                        collection = collection.toImpl(),
                    )
                }
            }
            else {
                // This warning is also logged when the ID is null, before the state is reset to a
                // new, empty CollectionImpl.
                logcat(LogPriority.WARN) { "Invalid collection ID: $collectionId" }

                _uiState.update {
                    it.copy(
                        collection = CollectionImpl(),
                    )
                }
            }
        }
    }

    /**
     * Applies a copy-style lambda inside MutableStateFlow.update, which retries if the state
     * changes concurrently, so one setter cannot drop another setter's change.
     */
    private fun updateCollection(update: CollectionImpl.() -> CollectionImpl) {
        _uiState.update {
            it.copy(
                collection = it.collection.update()
            )
        }
    }

    fun setCollectionName(name: String) {
        updateCollection {
            copy(
                name = name
            )
        }
    }

    fun setCollectionDescription(description: String) {
        updateCollection {
            copy(
                description = description
            )
        }
    }

    fun setCollectionIsLocal(isLocal: Boolean) {
        updateCollection {
            copy(
                isLocal = isLocal
            )
        }
    }

    /**
     * Both paths return true; a repository failure surfaces as a thrown exception rather than as
     * false.
     */
    suspend fun submit(): Boolean {
        return if (uiState.value.isCreatingCollection) {
            createCollection()
        }
        else {
            editCollection()
        }
    }

    private suspend fun editCollection(): Boolean {
        val sessionUser = sessionRepository.selectedSessionUser

        collectionRepository.editCollection(uiState.value.collection, sessionUser)

        return true
    }

    private suspend fun createCollection(): Boolean {
        val sessionUser = sessionRepository.selectedSessionUser

        // These non-null assertions throw if no content group, account or user is selected, which
        // aborts creation before anything is written.
        val contentGroupId = sessionRepository.selectedContentGroupId!!

        val accountId = sessionRepository.selectedAccountId!!

        val userId = sessionRepository.selectedUserId!!

        val user = userRepository.getUser(userId)

        // If the user cannot be found, the author name is stored as an empty string.
        val owner = user?.fullName ?: ""

        // The pattern gives month/day/year with a 12-hour clock and an AM/PM marker.
        val date = formatDateTime(LocalDateTime.now(), "MM/dd/yyyy hh:mma")

        collectionRepository.createCollection(uiState.value.collection.copy(
            accountId = accountId,
            authorUserId = userId,
            authorName = owner,
            createdOn = date
        ), sessionUser)

        // The state collection's ID matches the saved copy, because that copy changes only the
        // account, author and creation fields.
        val collectionIds = listOf(uiState.value.collection.id)

        val contentGroupIds = listOf(contentGroupId)

        // Links the newly created collection to the currently selected content group.
        collectionRepository.setCollectionsInContentGroups(collectionIds, contentGroupIds, true)

        return true
    }

    // Flags the collection as deleted and saves it.
    suspend fun removeCollection(): Boolean {
        // The flag must be set in the state first, because editCollection saves whatever uiState
        // holds at the moment it runs.
        updateCollection {
            copy(
                isDeleted = true
            )
        }

        return editCollection()
    }
}
