/*
 * Passes every downloaded media, as viewer items, to the removal handler, then asks the view model
 * to refresh the downloaded list.
 */
package com.melnelix.ui.downloads

import android.content.Context
import androidx.compose.runtime.State
import com.melnelix.ui.common.util.MediaViewerItem
import com.melnelix.ui.common.util.toMediaViewerItem

class RemoveDownloadedMediasAction(
    private val onRemoveDownloadedMedias: (List<MediaViewerItem>) -> Unit,
    private val viewModel: DownloadsViewModel,
    private val context: Context,
    private val uiState: State<DownloadsUiState>
) : () -> Unit {
    override fun invoke() {
        onRemoveDownloadedMedias(uiState.value.downloadedMedias.map { it.toMediaViewerItem(context) })
        // Called only after the handler has returned.
        viewModel.updateDownloadedMedias(context)
    }
}
