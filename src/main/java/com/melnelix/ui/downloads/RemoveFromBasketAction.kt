/*
 * Removes one media from the basket and shows a snackbar that offers to undo; it does nothing
 * unless the route is an individual-action route.
 */
package com.melnelix.ui.downloads

import androidx.compose.material3.SnackbarHostState
import com.melnelix.ui.common.util.Localizer
import com.melnelix.ui.common.util.snackbar.showMediaRemovedFromBasketSnackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RemoveFromBasketAction(
    private val routing: DownloadDialogRouting,
    private val coroutineScope: CoroutineScope,
    private val viewModel: DownloadsViewModel,
    private val snackbarHostState: SnackbarHostState,
    private val localizer: Localizer
) : () -> Unit {
    override fun invoke() {
        (routing as? DownloadDialogRouting.IndividualActions)?.media?.mediaId?.let { mediaId ->
            val id = mediaId.toInt()
            // Inside the coroutine, the removal runs before the snackbar is shown, and the
            // snackbar's lambda adds the same id back by passing true.
            coroutineScope.launch {
                viewModel.updateMediasInBasket(listOf(id), false)
                snackbarHostState.showMediaRemovedFromBasketSnackbar(
                    (routing as DownloadDialogRouting.IndividualActions)
                        .media.mediaType.name,
                    localizer,
                    { viewModel.updateMediasInBasket(listOf(id), true) }
                )
            }
        }
    }
}
