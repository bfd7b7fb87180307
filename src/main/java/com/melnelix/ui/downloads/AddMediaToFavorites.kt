/*
 * Suspend callback that sets one media's favorite flag to true, by id.
 */
package com.melnelix.ui.downloads

internal class AddMediaToFavorites(
  private val viewModel: DownloadsViewModel,
  private val mediaId: Int
) : suspend () -> Unit {
  override suspend fun invoke() {
    viewModel.updateMediaInFavorites(mediaId = mediaId, inFavorites = true)
  }
}
