/*
 * Backs the favorites screen. An init-time collector copies the selected session user's favorite
 * medias into a state flow, which also holds a selection mode and the selected media ids. Changes
 * to favorites and the basket go through use cases that return a success flag. The collector is
 * the only code that writes favoriteMedias, so new favorites reach the screen only through the
 * session flow. The selection helpers require selectedMedias to be non-null, and select-all also
 * requires favoriteMedias to be non-null.
 */
package com.melnelix.ui.favorites

import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnelix.data.models.selectedSessionUser
import com.melnelix.domain.models.user
import com.melnelix.domain.models.basketMedias
import com.melnelix.domain.models.favoritesMedias
import com.melnelix.domain.observers.ObserveSessionDetail
import com.melnelix.domain.usecases.UpdateMediaInBasketUseCase
import com.melnelix.domain.usecases.UpdateMediaInFavoritesUseCase
import com.melnelix.ui.common.util.Localizer
import com.melnelix.ui.common.util.snackbar.showMediaRemovedFromFavoritesSnackbar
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
class FavoritesViewModel @Inject constructor(
    private val observeSessionDetail: ObserveSessionDetail,
    private val updateMediaInFavoritesUseCase: UpdateMediaInFavoritesUseCase,
    private val updateMediaInBasketUseCase: UpdateMediaInBasketUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(FavoritesUiState())
    val uiState: StateFlow<FavoritesUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // A missing user or favorites list is filtered out, so the last known list stays on
            // screen. Equal consecutive lists are skipped.
            observeSessionDetail.flow
                .map { it.selectedSessionUser?.user?.favoritesMedias }
                .filterNotNull()
                .distinctUntilChanged()
                .collectLatest { medias ->
                    _uiState.update { it.copy(favoriteMedias = medias) }
                }
        }
    }

    fun isMediaInBasket(mediaId: Int): Boolean {
        // Reads the current session snapshot directly rather than uiState. A missing user or
        // basket gives false.
        val basketMedias = observeSessionDetail.flow.value.selectedSessionUser?.user?.basketMedias?.map { it.id }
        return basketMedias?.contains(mediaId) ?: false
    }

    /**
     * Passes through the use case's success result so that callers such as
     * removeMediasFromFavorites can choose what to do next.
     */
    suspend fun updateMediaInFavorites(mediaIds: List<Int>, inFavorites: Boolean): Boolean =
        updateMediaInFavoritesUseCase(UpdateMediaInFavoritesUseCase.Params(mediaIds, inFavorites))

    /**
     * Removes the given ids from favorites; only a removal that succeeded offers an undo, which
     * puts back exactly these ids.
     */
    suspend fun removeMediasFromFavorites(
        mediaIds: List<Int>,
        snackbarHostState: SnackbarHostState,
        localizer: Localizer,
    ) {
        if (!updateMediaInFavorites(mediaIds, false)) return
        snackbarHostState.showMediaRemovedFromFavoritesSnackbar(localizer = localizer) {
            updateMediaInFavorites(mediaIds, true)
        }
    }

    /**
     * Like the favorites update, this returns the use case's success result and leaves uiState
     * unchanged.
     */
    suspend fun updateMediasInBasket(mediasIds: List<Int>, inBasket: Boolean): Boolean =
        updateMediaInBasketUseCase(UpdateMediaInBasketUseCase.Params(mediasIds, inBasket))

    // A null argument flips the current selection mode
    fun toggleSelectMedias(selecting: Boolean? = null) =
        _uiState.update { state ->
            state.copy(
                selectingMedias = selecting ?: !state.selectingMedias
            )
        }

    /**
     * Selecting all replaces the whole selection with every favorite id. For example, favorites 3
     * and 7 with selection [9] become [3, 7]. Clearing sets an empty list.
     */
    fun selectAllMedias(selectAll: Boolean) {
        if (selectAll) {
            val selectedMedias = uiState.value.selectedMedias!!.toMutableList()
            selectedMedias.clear()
            selectedMedias.addAll(uiState.value.favoriteMedias!!.map { it.id })
            _uiState.update { it.copy(selectedMedias = selectedMedias) }
        } else {
            _uiState.update { it.copy(selectedMedias = emptyList()) }
        }
    }

    /**
     * Toggles one id. If present, every copy is removed; otherwise it is appended. For example,
     * [1, 2] with 2 gives [1], and with 5 gives [1, 2, 5]. The list is read from uiState.value
     * before the update, not inside it.
     */
    fun selectMedia(id: Int) {
        if (uiState.value.selectedMedias!!.contains(id)) {
            val selectedMedias =
                uiState.value.selectedMedias!!.filter { it != id }
            _uiState.update {
                it.copy(
                    selectedMedias = selectedMedias,
                )
            }
        } else {
            val selectedMedias = uiState.value.selectedMedias!!.toMutableList()
            selectedMedias.add(id)
            _uiState.update {
                it.copy(
                    selectedMedias = selectedMedias,
                )
            }
        }
    }
}
