/*
 * Callback that passes the dialog's media to onOpenMediaInfo; for any routing other than
 * IndividualActions it does nothing.
 */
package com.melnelix.ui.favorites

import com.melnelix.ui.common.util.MediaViewerItem

internal class OpenMediaInfoAction(
    private val routing: FavoriteDialogRouting,
    private val onOpenMediaInfo: (MediaViewerItem) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val mediaAction = routing as? FavoriteDialogRouting.IndividualActions ?: return
        onOpenMediaInfo(mediaAction.media)
    }
}
