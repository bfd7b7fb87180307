/*
 * Builds the list of media ids to add to a collection, hands it to the callback, then leaves
 * selection mode.
 */
package com.melnelix.ui.search

import androidx.compose.runtime.State

import com.melnelix.domain.models.MediaDetail

class AddToCollectionAction(
    private val routing: SearchDialogRouting,
    private val onOpenAddToCollection: (List<Int>) -> Unit,
    private val viewModel: SearchViewModel,
    private val uiState: State<SearchUiState>,) : () -> Unit {
  override fun invoke() {
    // A dialog for one media sends just its id, e.g. [42]; any other routing reads the live UI
    // state at the moment of the call.
    onOpenAddToCollection(
      when (routing) {
        is SearchDialogRouting.SearchIndividualActions -> listOf(routing.media.mediaId)
        // Without a single media, use the current selection or else every result
        else ->
          if (uiState.value.selectingMedias) {
            uiState.value.selectedMedias.map { it }
          } else {
            uiState.value.mediaDetailResults.map(MediaDetail::id)
          }
      }
    )
    viewModel.toggleSelectMedias(false)
  }
}
