/*
 * Forwards a tapped media id to the view model's selection.
 */
package com.melnelix.ui.search

private class SelectMediaAction(private val viewModel: SearchViewModel) : (Int) -> Unit {
  override fun invoke(mediaId: Int) {
    viewModel.selectMedia(mediaId)
  }
}
