/*
 * Binds one viewer item to the open-in-media handler so it can be passed as a no-argument action.
 */
package com.melnelix.ui.media

import com.melnelix.ui.common.util.MediaViewerItem

internal class MediaViewerOpenInMediaCallback(
    private val onOpenInMedia: (MediaViewerItem) -> Unit,
    private val mediaViewerItem: MediaViewerItem,
) : Function0<Unit> {
    override operator fun invoke() {
        onOpenInMedia(mediaViewerItem)
    }
}
