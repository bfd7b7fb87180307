/*
 * Maps the chosen sort action to the matching Sort value and stores it in the view model.
 */
package com.melnelix.ui.downloads

import com.melnelix.ui.downloads.components.SortAction

internal class SortSelectionHandler(
  private val viewModel: DownloadsViewModel
) : (SortAction) -> Unit {
  override fun invoke(sortAction: SortAction) {
    // The when has no else branch, so each new SortAction case must be mapped here to compile.
    val selectedSort = when (sortAction) {
      SortAction.Az -> Sort.Az
      SortAction.Za -> Sort.Za
    }
    viewModel.updateSort(selectedSort)
  }
}
