/*
 * Keeps the downloads screen state in step with the selected session user's downloaded media. An
 * init collector on the session flow filters and sorts that media into uiState. The other methods
 * then rewrite that state: they prune entries whose files are gone, re-sort the list, and toggle
 * selection mode and selected ids. Favorite and basket changes are passed to use cases, and the
 * basket check reads the session's current value. All shared state lives in the single _uiState
 * flow, which is changed only through update with copy.
 */
package com.melnelix.ui.downloads

import android.content.Context
import androidx.compose.runtime.toMutableStateList
import androidx.core.net.toUri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnelix.data.models.FileRecord
import com.melnelix.data.models.getFile
import com.melnelix.data.models.selectedSessionUser
import com.melnelix.domain.models.basketMedias
import com.melnelix.domain.models.downloadedMedias
import com.melnelix.domain.models.user
import com.melnelix.domain.observers.ObserveSessionDetail
import com.melnelix.domain.usecases.UpdateMediaInBasketUseCase
import com.melnelix.domain.usecases.UpdateMediaInFavoritesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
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
class DownloadsViewModel @Inject constructor(
    private val observeSessionDetail: ObserveSessionDetail,
    private val updateMediaInFavoritesUseCase: UpdateMediaInFavoritesUseCase,
    private val updateMediaInBasketUseCase: UpdateMediaInBasketUseCase
) : ViewModel() {

    /**
     * Private mutable state; uiState exposes it read-only, and every method writes through update
     * with copy.
     */
    private val _uiState = MutableStateFlow(DownloadsUiState())
    val uiState: StateFlow<DownloadsUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Maps each session to its user's downloaded media; nulls from a missing user are
            // dropped and equal consecutive lists are skipped, so only real changes reach the
            // state.
            observeSessionDetail.flow.map { session ->
                session.selectedSessionUser?.user?.downloadedMedias
            }.filterNotNull().distinctUntilChanged().collectLatest { downloadedMedias ->
                _uiState.update {
                    // Media with no file record, or with an empty or missing file name, are left
                    // out of the list.
                    val medias = downloadedMedias.filter { media -> media.fileRecord?.name?.isNotEmpty() == true }
                    // New data is sorted by the sort already stored in the state, so it keeps the
                    // user's chosen order; names are compared lowercased, so "Beta" comes after
                    // "alpha" under Az.
                    it.copy(downloadedMedias = when (it.sort) {
                        Sort.Az -> medias.sortedBy { media -> media.name.lowercase() }
                        Sort.Za -> medias.sortedByDescending { media -> media.name.lowercase() }
                        else -> medias
                    }.toMutableStateList())
                }
            }
        }
    }

    fun updateDownloadedMedias(context: Context) {
        // Keeps only the media whose file record resolves to an existing file in the given
        // context, in their current order, and stores that as the new list.
        val newMedias = uiState.value.downloadedMedias.toMutableList().apply {
            clear()
            addAll(this@DownloadsViewModel.uiState.value.downloadedMedias.filter {
                it.fileRecord?.getFile(context)?.exists() == true
            })
        }
        _uiState.update {
            it.copy(downloadedMedias = newMedias)
        }
    }

    suspend fun updateMediaInFavorites(mediaId: Int, inFavorites: Boolean): Boolean {
        // Wraps the single id in a list for the use case and returns its Boolean result.
        return updateMediaInFavoritesUseCase(
            params = UpdateMediaInFavoritesUseCase.Params(
                mediaIds = listOf(
                    mediaId
                ), inFavorites = inFavorites
            )
        )
    }

    fun isMediaInBasket(mediaId: Int): Boolean {
        // Reads the session's current value once instead of collecting it; false when there is no
        // selected user or no basket.
        return observeSessionDetail.flow.value.selectedSessionUser?.user?.basketMedias?.map { media -> media.id }
            ?.contains(mediaId) == true
    }

    suspend fun updateMediasInBasket(mediasIds: List<Int>, inBasket: Boolean): Boolean {
        return updateMediaInBasketUseCase(
            params = UpdateMediaInBasketUseCase.Params(
                mediaIds = mediasIds, inBasket = inBasket
            )
        )
    }

    fun toggleSelectMedias(selecting: Boolean?=null) {
        _uiState.update {
            // With null the selection mode flips; with a value it is set to that value.
            it.copy(selectingMedias = selecting ?: !it.selectingMedias)
        }
    }

    /**
     * Selecting all replaces the selection with the downloaded media ids; deselecting clears it.
     */
    fun selectAllMedias(selectAll: Boolean) {
        if (selectAll) {
            val selectedMedias = uiState.value.selectedMedias.toMutableList().apply {
                clear()
                addAll(uiState.value.downloadedMedias.map { media -> media.id })
            }
            _uiState.update {
                it.copy(selectedMedias = selectedMedias)
            }
        } else {
            _uiState.update {
                it.copy(selectedMedias = emptyList())
            }
        }
    }

    fun selectMedia(id: Int) {
        // Toggles one id: adds it when absent, otherwise removes every occurrence of it.
        if (uiState.value.selectedMedias.contains(id).not()) {
            val selectedMedias = uiState.value.selectedMedias.toMutableList().apply {
                add(id)
            }
            _uiState.update {
                it.copy(selectedMedias = selectedMedias)
            }
        } else {
            val selectedMedias = uiState.value.selectedMedias.filter {
                it != id
            }
            _uiState.update {
                it.copy(selectedMedias = selectedMedias)
            }
        }
    }

    fun isDownloaded(context: Context, fileRecord: FileRecord?): Boolean {
        // Resolves the record to a file through its URI path; true only when that path exists and
        // is not a directory, false for a null record or path.
        val mediaUri = (fileRecord?.getFile(context)?.toUri())
        val path = mediaUri?.path
        if (path != null) {
            val file = File(path)
            if (file.exists() && file.isDirectory.not()) {
                return true
            }
        }
        return false
    }

    fun updateSort(sort: Sort) {
        // Sorting is stable, so names equal when lowercased keep their relative order; the stored
        // sort is also applied to later session updates.
        val sortedMedias = when (sort) {
            Sort.Az -> {
                uiState.value.downloadedMedias.sortedBy { it.name.lowercase() }
            }

            Sort.Za -> {
                uiState.value.downloadedMedias.sortedByDescending { it.name.lowercase() }
            }
        }
        _uiState.update {
            it.copy(
                downloadedMedias = sortedMedias, sort = sort
            )
        }
    }
}
