/*
 * Keeps the add-to-collection dialog's state in one StateFlow, which every update replaces through
 * copy. On creation it mirrors the session's collections into that state, and filterCollections
 * then narrows the list for the media ids it is given. addToCollections reads the media ids and
 * selected collection ids from the current state and passes them to the repository with true. It
 * then fetches and saves each selected collection again, along with the session's selected user.
 * Set the media ids and the selection before calling it.
 */
package com.melnelix.ui.collections.dialogs.addto

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnelix.data.models.selectedSessionUser
import com.melnelix.data.repositories.CollectionRepository
import com.melnelix.domain.models.medias
import com.melnelix.domain.observers.ObserveSessionDetail
import com.melnelix.domain.observers.collectionsFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AddToCollectionViewModel @Inject constructor(
    val observeSessionDetail: ObserveSessionDetail,
    private val collectionRepository: CollectionRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(AddToCollectionUiState())
    val uiState: StateFlow<AddToCollectionUiState>
        get() = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Null and repeated equal lists are skipped; each new list replaces collections,
            // overwriting any result of filterCollections.
            observeSessionDetail.collectionsFlow
                .filterNotNull()
                .distinctUntilChanged()
                .collectLatest { collections ->
                    _uiState.update {
                        it.copy(
                            collections = collections
                        )
                    }
                }
        }
    }

    suspend fun addToCollections() {
        // The selection is captured once, so changes made while this suspends do not alter which
        // collections are processed.
        val collectionIds = uiState.value.selectedCollectionIds.toList()
        collectionRepository.setMediasInCollections(
            uiState.value.mediaIds,
            collectionIds,
            true
        )
        // Collections are refreshed one after another, each fetched before it is edited.
        collectionIds.forEach { updateCollection(it) }
    }

    private suspend fun updateCollection(collectionId: UUID) {
        val collection = collectionRepository.getCollection(collectionId)
        // An id with no stored collection is skipped without error.
        if (collection != null) {
            val session = observeSessionDetail.flow.value
            val activeUser = session.selectedSessionUser
            collectionRepository.editCollection(collection, activeUser)
        }
    }

    fun updateMediaIds(mediaIds: List<Int>) {
        _uiState.update {
            it.copy(
                mediaIds = mediaIds
            )
        }
    }

    // Keeps only local, non-deleted collections that don't already hold all of the given media
    fun filterCollections(mediaIds: List<Int>) {
        // Example: with mediaIds [1,2], a collection holding [1,2,3] is dropped, while one holding
        // [1] stays if it is local and not deleted. An empty mediaIds drops every collection,
        // because containsAll on an empty list is true.
        val collections = _uiState.value.collections
            .map { Pair(it, (it.medias ?: emptyList()).map { it.id }) }
            .filterNot { it.second.containsAll(mediaIds) }
            .map { it.first }
            .filterNot { it.isDeleted }
            .filter { it.isLocal }
        _uiState.update { it.copy(collections = collections) }
    }

    fun updateSelectedCollectionIds(collectionIds: Set<UUID>) {
        _uiState.update {
            it.copy(
                selectedCollectionIds = collectionIds
            )
        }
    }

    fun updateCollectionSearchQuery(query: String) {
        _uiState.update {
            it.copy(
                collectionSearchQuery = query
            )
        }
    }

    fun updateCollectionSearchIsFocused(isFocused: Boolean) {
        _uiState.update {
            it.copy(
                collectionSearchIsFocused = isFocused
            )
        }
    }
}
