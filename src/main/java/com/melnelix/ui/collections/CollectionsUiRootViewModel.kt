/*
 * Holds the collections screen state and passes favorite and collection-membership edits on to the
 * use case and repository. The init block collects the session's collections for as long as the
 * view model lives and rebuilds the state from each emission. That collector is the only code here
 * that writes the state. The two suspend methods run in the caller's coroutine, while
 * removeCollection launches its own coroutine on viewModelScope.
 */
package com.melnelix.ui.collections

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnelix.data.models.Collection
import com.melnelix.data.models.impl.toImpl
import com.melnelix.data.repositories.CollectionRepository
import com.melnelix.data.repositories.SessionRepository
import com.melnelix.data.repositories.selectedSessionUser
import com.melnelix.domain.observers.ObserveSessionDetail
import com.melnelix.domain.observers.collectionsFlow
import com.melnelix.domain.usecases.UpdateMediaInFavoritesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CollectionsUiRootViewModel @Inject constructor(
    observeSessionDetail: ObserveSessionDetail,
    private val updateMediaInFavoritesUseCase: UpdateMediaInFavoritesUseCase,
    private val collectionRepository: CollectionRepository,
    private val sessionRepository: SessionRepository
) : ViewModel() {

    /**
     * Internal rather than private, so code in the same module can write the state; uiState is the
     * read-only view of it.
     */
    internal val _uiState = MutableStateFlow(CollectionsUiState())
    val uiState = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // collectLatest cancels work still running for an older list when a new one arrives. A
            // null list gives two empty lists. Example: A (local), B (shared, deleted) and C
            // (shared) give local [A] and shared [C].
            observeSessionDetail.collectionsFlow.collectLatest { collections ->
                _uiState.update { currentState ->
                    (collections?.filter { !it.isDeleted } ?: emptyList())
                        .let { filterdCollections ->
                            val localCollections = filterdCollections.filter { it.isLocal }
                            // Each collection that is not deleted lands in exactly one of the two
                            // lists.
                            val sharedCollections = filterdCollections.filter { !it.isLocal }
                            currentState.copy(
                                localCollections = localCollections,
                                sharedCollections = sharedCollections
                            )
                        }
                }
            }
        }

    }

    suspend fun updateMediaInFavorites(mediaId: Int, inFavorites: Boolean): Boolean {
        // Wraps the single id in a list and returns the use case's result unchanged.
        return updateMediaInFavoritesUseCase(UpdateMediaInFavoritesUseCase.Params(listOf(mediaId), inFavorites))
    }


    suspend fun updateMediaInCollections(collectionId: UUID, mediaId: Int, inCollection: Boolean) {
        collectionRepository.setMediasInCollections(listOf(mediaId), listOf(collectionId), inCollection)
        // Runs after the membership write, so it rereads the collection and saves it again for the
        // selected session user.
        updateCollection(collectionId)
    }

    // Marks the collection as deleted rather than removing it from the repository
    fun removeCollection(collection: Collection){
        // Fire-and-forget: the caller gets no result or failure back from this edit.
        viewModelScope.launch {
            val sessionUser = sessionRepository.selectedSessionUser
            collectionRepository.editCollection(collection.toImpl().copy(isDeleted = true), sessionUser)
        }
    }


    private suspend fun updateCollection(collectionId: UUID){
        // If no collection has this id, nothing is saved and no error is raised.
        collectionRepository.getCollection(collectionId)?.let {
            val sessionUser = sessionRepository.selectedSessionUser
            collectionRepository.editCollection(it, sessionUser)
        }
    }


}
