/*
 * Adds the media from a single-media action dialog to favorites in a new coroutine, so invoke
 * returns without waiting, and reports the result through a snackbar.
 */
package com.melnelix.ui.presentations

import androidx.compose.material3.SnackbarHostState
import com.melnelix.ui.common.util.Localizer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AddIndividualToFavoritesAction(
    private val routing: PresentationsDialogRouting,
    private val coroutineScope: CoroutineScope,
    private val viewModel: PresentationsViewModel,
    private val snackbarHostState: SnackbarHostState,
    private val localizer: Localizer,
) : () -> Unit {
    override fun invoke() {
        // Only an IndividualActions routing names a media; any other routing, or a null media,
        // ends the call with nothing launched.
        val mediaId = (routing as? PresentationsDialogRouting.IndividualActions)?.media?.mediaId ?: return
        coroutineScope.launch {
            addMediaToFavoritesWithMessage(
                viewModel = viewModel,
                mediaId = mediaId,
                snackbarHostState = snackbarHostState,
                routing = routing,
                localizer = localizer,
            )
        }
    }
}
