/*
 * Opens media info for a selection by passing only its first item to the callback; an empty list
 * does nothing.
 */
package com.melnelix.adr.ui.app.home

import com.melnelix.ui.common.util.MediaViewerItem

internal class HomeUiRootOpenInfo(
    private val onOpenMediaInfo: (MediaViewerItem) -> Unit,
): (List<MediaViewerItem>) -> Unit {
    override fun invoke(medias: List<MediaViewerItem>) {
        if (medias.isNotEmpty()) onOpenMediaInfo(medias.first())
    }
}
