/*
 * Turns a dialog routing into a no-argument download callback that picks which media to pass on.
 */
package com.melnelix.ui.presentations

import android.content.Context

import androidx.compose.runtime.State

import com.melnelix.data.models.Media
import com.melnelix.ui.common.util.MediaViewerItem
import com.melnelix.ui.common.util.toMediaViewerItem

internal class DownloadRoutingAction(
    private val routing: PresentationsDialogRouting,
    private val onDownloadMedias: (List<MediaViewerItem>) -> Unit,
    private val uiState: State<PresentationsUiState>,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // An individual route sends just its one item; the main route sends all favorites, read
        // from the state when invoked; any other route sends nothing.
        if (routing is PresentationsDialogRouting.IndividualActions)
            onDownloadMedias(listOf(routing.media))
        else if (routing == PresentationsDialogRouting.MainActions)
            onDownloadMedias(uiState.value.favoriteMedias.map { it.toMediaViewerItem(context) })
    }
}
