/*
 * A no-argument action that pushes the view-info route onto the viewer's main navigation stack.
 */
package com.melnelix.ui.media

import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.navigate

internal class MediaViewerViewInfoAction(
    private val navController: NavController<MediaViewerRouting>,
) : Function0<Unit> {
    override operator fun invoke() {
        navController.navigate(MediaViewerRouting.ViewInfo)
    }
}
