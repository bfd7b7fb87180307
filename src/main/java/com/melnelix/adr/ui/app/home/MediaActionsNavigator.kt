/*
 * Opens the media actions dialog by pushing a HomeDialogRouting.MediaActions entry onto the dialog
 * controller, carrying the ids, actions and items unchanged. As a three-argument function type it
 * can be passed wherever such a callback is expected.
 */
package com.melnelix.adr.ui.app.home

import com.melnelix.ui.common.components.dialogs.HomeDialogRouting
import com.melnelix.ui.common.components.dialogs.media.MediaAction
import com.melnelix.ui.common.util.MediaViewerItem
import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.navigate

internal class MediaActionsNavigator(
    private val dialogController: NavController<HomeDialogRouting>,
) : (List<Int>, List<MediaAction>, List<MediaViewerItem>) -> Unit {

    override fun invoke(
        mediaIds: List<Int>,
        mediaActions: List<MediaAction>,
        medias: List<MediaViewerItem>
    ) {
        dialogController.navigate(
            HomeDialogRouting.MediaActions(
                mediaIds = mediaIds,
                actions = mediaActions,
                mediaItems = medias,
            )
        )
    }
}
