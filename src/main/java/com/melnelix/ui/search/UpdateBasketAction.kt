/*
 * Puts a single media, the selection, or all results into the basket, then leaves selection mode.
 */
package com.melnelix.ui.search

import androidx.compose.runtime.State

import com.melnelix.domain.models.MediaDetail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UpdateBasketAction(
    private val coroutineScope: CoroutineScope,
    private val routing: SearchDialogRouting,
    private val viewModel: SearchViewModel,
    private val uiState: State<SearchUiState>,) : () -> Unit {
  override fun invoke() {
    coroutineScope.launch {
      // The ids are read inside the coroutine, so they reflect the UI state when it runs, not when
      // invoked; for one media with id 7 the list is [7].
      viewModel.updateMediasInBasket(
        when (routing) {
          is SearchDialogRouting.SearchIndividualActions -> listOf(routing.media.mediaId)
          // Without a single media, use the current selection or else every result
          else ->
            if (uiState.value.selectingMedias) {
              uiState.value.selectedMedias
            } else {
              uiState.value.mediaDetailResults.map(MediaDetail::id)
            }
        },
        inBasket = true,
      )
      viewModel.toggleSelectMedias(false)
    }
  }
}
