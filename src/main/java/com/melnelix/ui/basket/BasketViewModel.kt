/*
 * Holds the basket screen's state. The selected session user's basket list is copied from the
 * session observer into a StateFlow of BasketUiState, while selection mode and selected ids are
 * kept only in this class. Basket, favorites and ordering changes go to use cases or the media
 * repository and never edit uiState directly. The basket list here changes only when the session
 * flow emits again. Snapshot reads such as clearing the basket or checking favorites use the
 * session flow's current value.
 */
package com.melnelix.ui.basket

import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnelix.data.models.Media
import com.melnelix.data.models.selectedSessionUser
import com.melnelix.data.repositories.MediaRepository
import com.melnelix.data.repositories.SessionRepository
import com.melnelix.data.repositories.selectedUserId
import com.melnelix.domain.models.basketMedias
import com.melnelix.domain.models.favoritesMedias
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
class BasketViewModel @Inject constructor(
    private val observeSessionDetail: ObserveSessionDetail,
    private val updateMediaInBasketUseCase: UpdateMediaInBasketUseCase,
    internal val updateMediaInFavoritesUseCase: UpdateMediaInFavoritesUseCase,
    private val mediaRepository: MediaRepository,
    private val sessionRepository: SessionRepository
) : ViewModel() {

    /**
     * Only this class writes the state; observers get the read-only view below.
     */
    private val _uiState = MutableStateFlow(BasketUiState())

    val uiState: StateFlow<BasketUiState> = _uiState.asStateFlow()

    init {
        // Runs for the ViewModel's lifetime. filterNotNull keeps the last shown basket while no
        // user is selected, and distinctUntilChanged skips equal lists. Each emission is copied
        // into a Compose snapshot list.
        viewModelScope.launch {
            observeSessionDetail.flow
                .map { it.selectedSessionUser?.user?.basketMedias }
                .filterNotNull()
                .distinctUntilChanged()
                .collectLatest { basketMedias ->
                    _uiState.update { currentState ->
                        currentState.copy(basketMedias = basketMedias.toMutableStateList())
                    }
                }
        }
    }

    /**
     * A null argument flips the current mode, while an explicit value sets it. For example, with
     * the mode on, a call with null turns it off, and a call with true keeps it on.
     */
    fun toggleSelectMedias(selecting: Boolean? = null) {
        _uiState.update { currentState ->
            currentState.copy(selectingMedias = selecting ?: currentState.selectingMedias.not())
        }
    }

    /**
     * Selecting all replaces the selection with every current basket id. Clearing the copied list
     * first means earlier selections never survive or duplicate.
     */
    fun selectAllMedias(selectAll: Boolean) {
        if (selectAll) {
            val list = uiState.value.selectedMedias.toMutableList()
            list.clear()
            list.addAll(uiState.value.basketMedias.map { it.id })
            _uiState.update { currentState ->
                currentState.copy(selectedMedias = list)
            }
        } else {
            _uiState.update { currentState ->
                currentState.copy(selectedMedias = emptyList())
            }
        }
    }

    /**
     * Toggles one id. With [3, 5] selected, selectMedia(5) gives [3] and selectMedia(7) gives [3,
     * 5, 7].
     */
    fun selectMedia(id: Int) {
        if (uiState.value.selectedMedias.contains(id)) {
            val list = uiState.value.selectedMedias.filter { it != id }
            _uiState.update { currentState ->
                currentState.copy(selectedMedias = list)
            }
        } else {
            val list = uiState.value.selectedMedias.toMutableList()
            list.add(id)
            _uiState.update { currentState ->
                currentState.copy(selectedMedias = list)
            }
        }
    }

    /**
     * Wraps the single id in a list and returns the use case's own result.
     */
    suspend fun updateMediaInFavorites(
        mediaId: Int,
        inFavorites: Boolean
    ): Boolean {
        val param = UpdateMediaInFavoritesUseCase.Params(
            mediaIds = listOf(mediaId),
            inFavorites = inFavorites
        )
        return updateMediaInFavoritesUseCase.invoke(param)
    }

    suspend fun updateMediaInBasket(
        mediaIds: List<Int>,
        inBasket: Boolean
    ): Boolean {
        val param = UpdateMediaInBasketUseCase.Params(
            mediaIds = mediaIds,
            inBasket = inBasket
        )
        return updateMediaInBasketUseCase.invoke(param)
    }

    /**
     * Collects ids from the current session snapshot, or none when no user is selected. The use
     * case result is ignored, so the requested ids are returned whether or not the update
     * succeeded.
     */
    suspend fun clearMediasInBasket(): List<Int> {
        val mediaIds = observeSessionDetail.flow.value
            .selectedSessionUser?.user?.basketMedias?.map { it.id }
            ?: emptyList()
        val param = UpdateMediaInBasketUseCase.Params(
            mediaIds = mediaIds,
            inBasket = false
        )
        updateMediaInBasketUseCase.invoke(param)
        return mediaIds
    }

    /**
     * Takes the selected ids out of the basket; the selection itself is kept.
     */
    suspend fun removeSelectedMedias(): Boolean =
        updateMediaInBasket(uiState.value.selectedMedias, inBasket = false)

    /**
     * Does nothing when no user id is selected; otherwise the repository receives the list in the
     * given order.
     */
    suspend fun sortMediasInBasket(medias: List<Media>) {
        sessionRepository.selectedUserId?.let { userId ->
            mediaRepository.sortMediasInBasket(userId, medias)
        }
    }

    /**
     * True only if every given id is among the user's favorites. An empty list gives true when a
     * user exists, and no user gives false.
     */
    fun isMediasInFavorites(mediaIds: List<Int>): Boolean {
        return observeSessionDetail.flow.value
            .selectedSessionUser?.user
            ?.favoritesMedias?.map { it.id }
            ?.containsAll(mediaIds)
            ?: false
    }

    /**
     * Fire-and-forget in viewModelScope, so callers get no result and the use case's return value
     * is dropped.
     */
    fun addToFavorites(mediaIds: List<Int>) {
        viewModelScope.launch {
            val param = UpdateMediaInFavoritesUseCase.Params(
                mediaIds = mediaIds,
                inFavorites = true
            )
            updateMediaInFavoritesUseCase.invoke(param)
        }
    }

    /**
     * Same as adding, but with inFavorites set to false.
     */
    fun removeFromFavorites(mediaIds: List<Int>) {
        viewModelScope.launch {
            val param = UpdateMediaInFavoritesUseCase.Params(
                mediaIds = mediaIds,
                inFavorites = false
            )
            updateMediaInFavoritesUseCase.invoke(param)
        }
    }

}
