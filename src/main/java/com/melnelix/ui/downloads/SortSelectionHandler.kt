package com.melnelix.ui.downloads

import com.melnelix.ui.downloads.components.SortAction

internal class SortSelectionHandler(
  private val viewModel: DownloadsViewModel
) : (SortAction) -> Unit {
  override fun invoke(it: SortAction) {
    // Exhaustive when expression, so a new SortAction fails to compile until mapped here.
    val selectedSort = when (it) {
      SortAction.Az -> Sort.Az
      SortAction.Za -> Sort.Za
    }
    viewModel.updateSort(selectedSort)
  }
}
