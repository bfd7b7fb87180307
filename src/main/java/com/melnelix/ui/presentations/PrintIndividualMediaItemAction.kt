/*
 * Zero-argument callback that passes the media of an individual-actions dialog route to the print
 * handler.
 */
package com.melnelix.ui.presentations

import com.melnelix.ui.common.util.MediaViewerItem

class PrintIndividualMediaItemAction(
    private val routing: PresentationsDialogRouting,
    private val onPrint: (MediaViewerItem) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Any other route returns without printing.
        val individualActions =
            routing as? PresentationsDialogRouting.IndividualActions ?: return
        onPrint(individualActions.media)
    }
}
