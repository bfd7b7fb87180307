/*
 * Callback that hands the dialog's media to onPrint; when routing is not IndividualActions,
 * invoking it does nothing.
 */
package com.melnelix.ui.favorites

import com.melnelix.ui.common.util.MediaViewerItem

internal class PrintMediaAction(
    private val routing: FavoriteDialogRouting,
    private val onPrint: (MediaViewerItem) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val mediaAction = routing as? FavoriteDialogRouting.IndividualActions ?: return
        onPrint(mediaAction.media)
    }
}
