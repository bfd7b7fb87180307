/*
 * Exposes the collections of the session's selected user and content group as UI state, and passes
 * favorite and sort requests on to the domain and data layers. The init block collects the session
 * flow for the ViewModel's lifetime, and each emission replaces only the collections in the state,
 * keeping its other fields through copy.
 */
package com.melnelix.ui.collections.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnelix.data.models.Collection
import com.melnelix.data.models.selectedSessionUser
import com.melnelix.data.repositories.CollectionRepository
import com.melnelix.domain.models.collections
import com.melnelix.domain.models.selectedContentGroup
import com.melnelix.domain.observers.ObserveSessionDetail
import com.melnelix.domain.usecases.UpdateMediaInFavoritesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CollectionsViewModel @Inject constructor(
    observeSessionDetail: ObserveSessionDetail,
    private val updateMediaInFavoritesUseCase: UpdateMediaInFavoritesUseCase,
    private val collectionRepository: CollectionRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(CollectionsUiState())
    val uiState: StateFlow<CollectionsUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // collectLatest cancels handling of an older session when a newer one arrives, so the
            // state follows the latest session.
            observeSessionDetail.flow.collectLatest { session ->
                val collectionList =
                    session.selectedSessionUser?.selectedContentGroup?.collections
                        ?: emptyList()
                // A missing user or content group gives an empty list, which clears the shown
                // collections; deleted ones are filtered out.
                _uiState.update { it.copy(collections = collectionList.filter { collection -> !collection.isDeleted }) }
            }
        }
    }

    /**
     * Wraps the single id in a list for the use case params and returns the Boolean the use case
     * reports.
     */
    suspend fun updateMediaInFavorites(mediaId: Int, inFavorites: Boolean): Boolean =
        updateMediaInFavoritesUseCase(
            UpdateMediaInFavoritesUseCase.Params(
                listOf(mediaId),
                inFavorites
            )
        )

    suspend fun sortCollections(collections: List<Collection>) {
        collectionRepository.sortCollections(collections)
    }
}
