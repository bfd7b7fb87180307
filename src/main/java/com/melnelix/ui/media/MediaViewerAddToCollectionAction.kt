/*
 * A no-argument action that pushes the add-to-collection route for one viewer item.
 */
package com.melnelix.ui.media

import com.melnelix.ui.common.util.MediaViewerItem
import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.navigate

internal class MediaViewerAddToCollectionAction(
    private val navController: NavController<MediaViewerRouting>,
    private val mediaViewerItem: MediaViewerItem,
) : Function0<Unit> {
    override operator fun invoke() {
        // The route takes a list of ids, and this action always passes a one-element list holding
        // the item's mediaId.
        navController.navigate(
            MediaViewerRouting.AddToCollection(
                listOf(
                    mediaViewerItem.mediaId,
                ),
            ),
        )
    }
}
