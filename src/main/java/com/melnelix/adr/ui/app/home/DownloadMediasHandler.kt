/*
 * Wraps a download callback so that each call starts the download at once and then shows a
 * download snackbar. The snackbar's undo passes the same list to the removal callback, and the
 * class can be passed anywhere a plain (List<MediaViewerItem>) -> Unit is expected.
 */
package com.melnelix.adr.ui.app.home

import androidx.compose.material3.SnackbarHostState
import com.melnelix.ui.common.util.Localizer
import com.melnelix.ui.common.util.MediaViewerItem
import com.melnelix.ui.common.util.snackbar.showDownloadSnackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DownloadMediasHandler(
    private val onDownloadMedias: (List<MediaViewerItem>) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val localizer: Localizer,
    private val onRemoveDownloadedMedias: (List<MediaViewerItem>) -> Unit,
) : (List<MediaViewerItem>) -> Unit {

    override fun invoke(medias: List<MediaViewerItem>) {
        onDownloadMedias(medias)

        // Showing the snackbar suspends, so it runs in the scope after the download callback has
        // already returned.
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
