/*
 * Drives the actions dialog for a set of collections. Callers first set the selected ids, and a
 * state flow re-queries the repository for those collections whenever the ids change. addToBasket
 * reads the ids directly and adds the media of those collections to the basket. removeCollections
 * marks each collection in the last observed list as deleted. Both actions run asynchronously in
 * the view model scope.
 */
package com.melnelix.ui.common.components.dialogs.collections

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnelix.data.models.Collection
import com.melnelix.data.models.impl.toImpl
import com.melnelix.data.repositories.CollectionRepository
import com.melnelix.data.repositories.MediaRepository
import com.melnelix.data.repositories.SessionRepository
import com.melnelix.data.repositories.selectedSessionUser
import com.melnelix.domain.usecases.UpdateMediaInBasketUseCase
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CollectionActionsViewModel @Inject constructor(
    private val updateMediaInBasketUseCase: UpdateMediaInBasketUseCase,
    private val mediaRepository: MediaRepository,
    internal val collectionRepository: CollectionRepository,
    private val sessionRepository: SessionRepository
) : ViewModel() {

    private val viewModelState = MutableStateFlow(CollectionActionsViewModelState())

    /**
     * flatMapLatest cancels the previous repository query when the ids change. Eager sharing keeps
     * value current for removeCollections from creation, starting as an empty list.
     */
    private val collectionsFlow: StateFlow<List<Collection>> = viewModelState
        .flatMapLatest { collectionRepository.getCollectionsFlow(it.collectionIds) }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            listOf()
        )

    fun updateCollectionIds(collectionIds: List<UUID>) {
        viewModelState.update {
            it.copy(collectionIds = collectionIds)
        }
    }

    fun addToBasket() {
        viewModelScope.launch {
            // Uses the ids held at launch time, so a later id update does not affect this call.
            val medias = mediaRepository.getCollectionMedias(viewModelState.value.collectionIds)
                .map { it.id }
            updateMediaInBasketUseCase(
                UpdateMediaInBasketUseCase.Params(
                    medias,
                    true
                )
            )
        }
    }

    fun removeCollections() {
        viewModelScope.launch {
            val user = sessionRepository.selectedSessionUser
            // Iterates whatever the flow last emitted; before the first emission, this is the
            // empty initial list.
            collectionsFlow.value.forEach {
                collectionRepository.editCollection(it.toImpl().copy(isDeleted = true), user)
            }
        }
    }

}
