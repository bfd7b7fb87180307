/*
 * Forwards the routed media to onPrint when the routing is IndividualActions; any other routing
 * makes invocation do nothing.
 */
package com.melnelix.ui.favorites

import com.melnelix.ui.common.util.MediaViewerItem

/**
 * Handles logic for printing an individual media
 */
private class OnPrintAction(
    private val routing: FavoriteDialogRouting,
    private val onPrint: (MediaViewerItem) -> Unit,
) : () -> Unit {
    override fun invoke() {
        (routing as? FavoriteDialogRouting.IndividualActions)?.let {
            onPrint(it.media)
        }
    }
}
