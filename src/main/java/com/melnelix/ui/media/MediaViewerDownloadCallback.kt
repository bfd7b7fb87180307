/*
 * Binds one viewer item to the download handler, which takes a list, so invoking it requests a
 * download of just that item.
 */
package com.melnelix.ui.media

import com.melnelix.ui.common.util.MediaViewerItem

internal class MediaViewerDownloadCallback(
    private val onDownloadMedias: (List<MediaViewerItem>) -> Unit,
    private val mediaViewerItem: MediaViewerItem,
) : Function0<Unit> {
    override operator fun invoke() {
        onDownloadMedias(
            listOf(
                mediaViewerItem,
            ),
        )
    }
}
