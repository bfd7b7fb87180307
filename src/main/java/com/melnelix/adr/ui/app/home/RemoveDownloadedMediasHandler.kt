/*
 * Mirrors the download handler: each call removes the downloaded medias at once, then shows a
 * removal snackbar whose undo downloads the same list again. It is a function type, so it can
 * stand in for a plain removal callback.
 */
package com.melnelix.adr.ui.app.home

import androidx.compose.material3.SnackbarHostState
import com.melnelix.ui.common.util.Localizer
import com.melnelix.ui.common.util.MediaViewerItem
import com.melnelix.ui.common.util.snackbar.showRemoveDownloadSnackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RemoveDownloadedMediasHandler(
    private val onRemoveDownloadedMedias: (List<MediaViewerItem>) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val localizer: Localizer,
    private val onDownloadMedias: (List<MediaViewerItem>) -> Unit,
) : (List<MediaViewerItem>) -> Unit {

    override fun invoke(medias: List<MediaViewerItem>) {
        onRemoveDownloadedMedias(medias)

        // The undo closure keeps the original list, so undo downloads exactly the items that were
        // removed.
        coroutineScope.launch {
            snackbarHostState.showRemoveDownloadSnackbar(
                localizer = localizer,
                onUndo = {
                    onDownloadMedias(medias)
                }
            )
        }
    }

}
