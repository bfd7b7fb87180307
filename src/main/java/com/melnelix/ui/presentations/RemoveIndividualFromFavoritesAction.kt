/*
 * Removes the media of a single-media dialog from favorites and offers an undo through a snackbar.
 * The removal and the snackbar run in one launched coroutine, so the removal is requested before
 * the snackbar appears.
 */
package com.melnelix.ui.presentations

import androidx.compose.material3.SnackbarHostState
import com.melnelix.ui.common.util.Localizer
import com.melnelix.ui.common.util.snackbar.showMediaRemovedFromFavoritesSnackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RemoveIndividualFromFavoritesAction(
    private val routing: PresentationsDialogRouting,
    private val coroutineScope: CoroutineScope,
    private val viewModel: PresentationsViewModel,
    private val snackbarHostState: SnackbarHostState,
    private val localizer: Localizer,
) : () -> Unit {
    override fun invoke() {
        // Any routing other than IndividualActions, or a null media, makes this a no-op.
        val mediaId = (routing as? PresentationsDialogRouting.IndividualActions)?.media?.mediaId ?: return
        coroutineScope.launch {
            viewModel.updateMediaInFavorites(listOf(mediaId), false)
            // The snackbar's undo action puts the media back into favorites.
            snackbarHostState.showMediaRemovedFromFavoritesSnackbar(localizer = localizer) {
                // The undo reuses the captured mediaId, so it restores exactly the media that was
                // removed.
                viewModel.updateMediaInFavorites(listOf(mediaId), true)
            }
        }
    }
}
