/*
 * Wraps a print callback as a function object, forwarding each media item to it unchanged.
 */
package com.melnelix.adr.ui.app.home

import com.melnelix.ui.common.util.MediaViewerItem

internal class HomeUiRootPrint(
    private val onPrint: (MediaViewerItem) -> Unit,
): (MediaViewerItem) -> Unit {
    override fun invoke(media: MediaViewerItem) {
        onPrint(media)
    }
}
