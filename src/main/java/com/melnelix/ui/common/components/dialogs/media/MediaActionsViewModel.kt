/*
 * Keeps the media ids chosen in a dialog and a selection-mode flag, and sends basket and favorites
 * changes for those ids through two use cases. Callers set the ids with updateMediaIds before an
 * add or remove action, because each action reads them from the shared state rather than taking
 * arguments. Each action is launched in viewModelScope, and its result is not observed here. The
 * membership checks ignore the stored ids and compare the passed ids against the current session
 * snapshot.
 */
package com.melnelix.ui.common.components.dialogs.media

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melnelix.data.models.selectedSessionUser
import com.melnelix.domain.models.basketMedias
import com.melnelix.domain.models.favoritesMedias
import com.melnelix.domain.models.user
import com.melnelix.domain.observers.ObserveSessionDetail
import com.melnelix.domain.usecases.UpdateMediaInBasketUseCase
import com.melnelix.domain.usecases.UpdateMediaInFavoritesUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MediaActionsViewModel @Inject constructor(
    private val updateMediaInBasketUseCase: UpdateMediaInBasketUseCase,
    private val updateMediaInFavoritesUseCase: UpdateMediaInFavoritesUseCase,
    private val observeSessionDetail: ObserveSessionDetail
) : ViewModel() {

    /**
     * Holds the chosen ids and the selection flag; it is changed only through update with copy.
     */
    private val viewModelState = MutableStateFlow(MediaActionsViewModelState())

    fun updateMediaIds(mediaIds: List<Int>) {
        viewModelState.update {
            it.copy(mediaIds = mediaIds)
        }
    }

    fun addToBasket() {
        // The ids are read inside the coroutine, so the action uses whatever the state holds when
        // the coroutine runs.
        viewModelScope.launch {
            updateMediaInBasketUseCase(
                UpdateMediaInBasketUseCase.Params(mediaIds = viewModelState.value.mediaIds, inBasket = true)
            )
        }
    }

    fun removeFromBasket() {
        viewModelScope.launch {
            updateMediaInBasketUseCase(
                UpdateMediaInBasketUseCase.Params(mediaIds = viewModelState.value.mediaIds, inBasket = false)
            )
        }
    }

    fun addToFavorites() {
        viewModelScope.launch {
            updateMediaInFavoritesUseCase(
                UpdateMediaInFavoritesUseCase.Params(
                    mediaIds = viewModelState.value.mediaIds,
                    inFavorites = true
                )
            )
        }
    }

    fun removeFromFavorites() {
        viewModelScope.launch {
            updateMediaInFavoritesUseCase(
                UpdateMediaInFavoritesUseCase.Params(
                    mediaIds = viewModelState.value.mediaIds,
                    inFavorites = false
                )
            )
        }
    }

    fun isMediasInBasket(mediaIds: List<Int>): Boolean {
        // Returns false for an empty list, although containsAll on an empty list would be true.
        if (mediaIds.isEmpty()) return false

        // A missing session user or basket gives false; with basket ids [1, 2, 3], the ids [2, 3]
        // give true and [2, 4] give false.
        return observeSessionDetail.flow.value.selectedSessionUser?.user
            ?.basketMedias
            ?.map { it.id }?.containsAll(mediaIds) ?: false
    }

    fun isMediasInFavorites(mediaIds: List<Int>): Boolean {
        if (mediaIds.isEmpty()) return false

        return observeSessionDetail.flow.value.selectedSessionUser?.user
            ?.favoritesMedias?.map { it.id }?.containsAll(mediaIds) ?: false
    }

    fun toggleSelectMedias(selecting: Boolean? = null) {
        // Null flips the flag, so false becomes true; a non-null argument sets it directly.
        viewModelState.update { it.copy(selectingMedias = selecting ?: (!it.selectingMedias)) }
    }
}
