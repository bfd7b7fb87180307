/*
 * Zero-argument callback that passes the media of an individual-actions dialog route to the media
 * info handler.
 */
package com.melnelix.ui.presentations

import com.melnelix.ui.common.util.MediaViewerItem

class OpenMediaInfoAction(
    private val routing: PresentationsDialogRouting,
    private val onOpenMediaInfo: (MediaViewerItem) -> Unit
) : () -> Unit {

    override fun invoke() {
        // Any other route makes the call return without doing anything.
        val individualActions =
            routing as? PresentationsDialogRouting.IndividualActions ?: return
        onOpenMediaInfo(individualActions.media)
    }
}
