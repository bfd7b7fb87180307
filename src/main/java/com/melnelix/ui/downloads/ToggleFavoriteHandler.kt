/*
 * Sets or clears a media's favorite flag in a coroutine. When the view model reports a removal as
 * applied, it shows a snackbar. That snackbar's undo runs AddMediaToFavorites for the same media
 * id, putting the favorite back.
 */
package com.melnelix.ui.downloads

import androidx.compose.material3.SnackbarHostState

import com.melnelix.data.models.Media
import com.melnelix.ui.common.util.Localizer
import com.melnelix.ui.common.util.snackbar.showMediaRemovedFromFavoritesSnackbar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ToggleFavoriteHandler(
  private val coroutineScope: CoroutineScope,
  private val viewModel: DownloadsViewModel,
  private val snackbarHostState: SnackbarHostState,
  private val localizer: Localizer
) : (Media, Boolean) -> Unit {
  override fun invoke(media: Media, inFavorites: Boolean) {
    coroutineScope.launch {
      // The boolean result only gates the snackbar; adding to favorites never shows one, whatever
      // the result.
      val wasUpdated = viewModel.updateMediaInFavorites(mediaId = media.id, inFavorites = inFavorites)
      // Offer an undo only when the media was actually removed from favorites
      if (!inFavorites && wasUpdated) {
        snackbarHostState.showMediaRemovedFromFavoritesSnackbar(
          media = media,
          localizer = localizer,
          onUndo = AddMediaToFavorites(
            viewModel = viewModel,
            mediaId = media.id
          )
        )
      }
    }
  }
}
