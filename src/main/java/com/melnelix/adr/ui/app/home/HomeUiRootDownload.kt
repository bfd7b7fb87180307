/*
 * Wraps a download action as a function over media items: it starts the download through the
 * supplied callback, then shows a download snackbar whose undo action sends the same list to the
 * removal callback.
 */
package com.melnelix.adr.ui.app.home

import androidx.compose.material3.SnackbarHostState
import com.melnelix.ui.common.util.Localizer
import com.melnelix.ui.common.util.MediaViewerItem
import com.melnelix.ui.common.util.snackbar.showDownloadSnackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HomeUiRootDownload(
    private val onDownloadMedias: (List<MediaViewerItem>) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val localizer: Localizer,
    private val onRemoveDownloadedMedias: (List<MediaViewerItem>) -> Unit,
): (List<MediaViewerItem>) -> Unit {
    override fun invoke(medias: List<MediaViewerItem>) {
        onDownloadMedias(medias)

        // Launched in the given scope, so invoke returns right after the download callback and
        // does not wait on the snackbar.
        coroutineScope.launch {
            snackbarHostState.showDownloadSnackbar(
                localizer = localizer,
                onUndo = {
                    onRemoveDownloadedMedias(medias)
                }
            )
        }
    }
}
