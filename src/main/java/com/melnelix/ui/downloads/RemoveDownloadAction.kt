/*
 * Opens the remove-download confirmation by replacing the current dialog route with one that
 * carries the media to remove.
 */
package com.melnelix.ui.downloads

import android.content.Context
import androidx.compose.runtime.State
import com.melnelix.ui.common.util.toMediaViewerItem
import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.replaceLast

class RemoveDownloadAction(
    private val routing: DownloadDialogRouting,
    private val dialogController: NavController<DownloadDialogRouting>,
    private val uiState: State<DownloadsUiState>,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // An individual-action route gives its one media; the main route gives every downloaded
        // media as viewer items; any other route gives an empty list.
        val medias = when (routing) {
            is DownloadDialogRouting.IndividualActions -> listOf(routing.media)
            DownloadDialogRouting.MainActions -> uiState.value.downloadedMedias.map { it.toMediaViewerItem(context) }.toList()
            else -> emptyList()
        }
        dialogController.replaceLast(DownloadDialogRouting.RemoveDownload(medias))
    }
}
