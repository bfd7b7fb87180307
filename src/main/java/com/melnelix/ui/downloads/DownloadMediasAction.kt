/*
 * Exposes the shared downloadMedias helper as a no-argument callback, binding routing, view model,
 * context and handler when built.
 */
package com.melnelix.ui.downloads

import android.content.Context
import androidx.compose.runtime.State
import com.melnelix.ui.common.util.MediaViewerItem

class DownloadMediasAction(
    private val viewModel: DownloadsViewModel,
    private val routing: DownloadDialogRouting,
    private val onDownloadMedias: (List<MediaViewerItem>) -> Unit,
    private val context: Context,
    private val uiState: State<DownloadsUiState>
) : () -> Unit {
    /**
     * The state is read through uiState.value on each call, so the helper gets the state current
     * at that moment.
     */
    override fun invoke() {
        downloadMedias(
            viewModel = viewModel,
            routing = routing,
            onActionMedias = onDownloadMedias,
            uiState = uiState.value,
            context = context
        )
    }
}
