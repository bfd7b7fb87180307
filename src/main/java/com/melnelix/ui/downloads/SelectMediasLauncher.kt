/*
 * Adds medias to the basket in a coroutine and then leaves selection mode. The target is the
 * single media from an individual-actions route. Without one, it is the current selection while
 * selecting, or else every downloaded media.
 */
package com.melnelix.ui.downloads

import androidx.compose.runtime.State

import com.melnelix.data.models.Media

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class SelectMediasLauncher(
  private val coroutineScope: CoroutineScope,
  private val routing: DownloadDialogRouting,
  private val viewModel: DownloadsViewModel,
  private val uiState: State<DownloadsUiState>
) : () -> Unit {
  override fun invoke() {
    coroutineScope.launch {
      // Any other route, or a null media or id, yields null here; an id of 7 becomes listOf(7).
      val individualSelectedMedia = (routing as? DownloadDialogRouting.IndividualActions)?.media?.mediaId?.let(::listOf)
      // Without a single media, fall back to the current selection or to all downloaded medias
      val mediasToSelect = individualSelectedMedia ?: with(uiState.value) {
        if (selectingMedias) selectedMedias else downloadedMedias.map(Media::id)
      }
      viewModel.updateMediasInBasket(
        mediasIds = mediasToSelect,
        inBasket = true
      )
      viewModel.toggleSelectMedias(false)
    }
  }
}
