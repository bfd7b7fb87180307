/*
 * Supplies presentation media and selection state to the presentations screen. On creation it
 * collects the session detail flow, takes the selected session user's presentation media, skips
 * nulls and repeated lists, and copies them into the state. Selection calls change selectedMedias
 * and selectingMedias only through the state flow. Basket and favorite checks read the session
 * flow's current value directly. Updates are passed to use cases, and their Boolean result is
 * returned unchanged.
 */
package com.melnelix.ui.presentations

import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnelix.data.models.selectedSessionUser
import com.melnelix.domain.models.basketMedias
import com.melnelix.domain.models.favoritesMedias
import com.melnelix.domain.models.presentationMedias
import com.melnelix.domain.models.user
import com.melnelix.domain.observers.ObserveSessionDetail
import com.melnelix.domain.usecases.UpdateMediaInBasketUseCase
import com.melnelix.domain.usecases.UpdateMediaInFavoritesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PresentationsViewModel @Inject constructor(
    private val observeSessionDetail: ObserveSessionDetail,
    private val updateMediaInFavoritesUseCase: UpdateMediaInFavoritesUseCase,
    private val updateMediaInBasketUseCase: UpdateMediaInBasketUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(PresentationsUiState())
    val uiState: StateFlow<PresentationsUiState> = _uiState.asStateFlow()

    init {
        // Collection lasts as long as viewModelScope, and collectLatest cancels an unfinished
        // update when a newer list arrives.
        viewModelScope.launch {
            observeSessionDetail.flow
                .map { it.selectedSessionUser?.user?.presentationMedias }
                .filterNotNull()
                .distinctUntilChanged()
                .collectLatest { medias ->
                    _uiState.update { it.copy(presentationsMedias = medias.toMutableStateList()) }
                }
        }
    }

    /**
     * True only when a selected session user exists and its basket holds the id; any null along
     * the chain gives false.
     */
    fun isMediaInBasket(mediaId: Int): Boolean =
        observeSessionDetail.flow.value.selectedSessionUser?.user?.basketMedias?.map { it.id }
            ?.contains(mediaId) == true

    fun isMediaInFavorites(mediaId: Int): Boolean =
        observeSessionDetail.flow.value.selectedSessionUser?.user?.favoritesMedias?.map { it.id }
            ?.contains(mediaId) == true


    /**
     * Wraps the ids and the target state into the use case params; the returned Boolean is
     * whatever the use case reports.
     */
    suspend fun updateMediaInFavorites(mediaIds: List<Int>, inFavorites: Boolean): Boolean {
        val params =
            UpdateMediaInFavoritesUseCase.Params(
                mediaIds = mediaIds,
                inFavorites = inFavorites
            )
        return updateMediaInFavoritesUseCase(params)
    }

    suspend fun updateMediasInBasket(mediasIds: List<Int>, inBasket: Boolean): Boolean {
        val params =
            UpdateMediaInBasketUseCase.Params(mediaIds = mediasIds, inBasket = inBasket)
        return updateMediaInBasketUseCase(params)
    }

    /**
     * With null, this flips the current mode; a given value sets it directly, so
     * toggleSelectMedias(false) always leaves selection off.
     */
    fun toggleSelectMedias(selecting: Boolean? = null) {
        _uiState.update { it.copy(selectingMedias = selecting ?: !it.selectingMedias) }
    }

    fun selectAllMedias(selectAll: Boolean) {
        if (selectAll) {
            val ids = _uiState.value.selectedMedias.toMutableList()
            ids.clear()
            // The selection is replaced, not merged, so selectedMedias ends up as exactly the ids
            // of presentationsMedias; for example, three medias give three ids.
            ids.addAll(_uiState.value.presentationsMedias.map { it.id })
            _uiState.update { it.copy(selectedMedias = ids) }
        } else {
            _uiState.update { it.copy(selectedMedias = listOf()) }
        }
    }

    fun selectMedia(id: Int) {
        // Toggles membership: a selected id is removed along with all its copies, and an
        // unselected one is appended at the end.
        if (_uiState.value.selectedMedias.contains(id)) {
            _uiState.update { it.copy(selectedMedias = _uiState.value.selectedMedias.filter { selectedId -> selectedId != id }) }
        } else {
            val ids = _uiState.value.selectedMedias.toMutableList()
            ids.add(id)
            _uiState.update { it.copy(selectedMedias = ids) }
        }
    }
}
