/*
 * A dismiss action for the viewer screen that pops one entry from the main navigation stack, like
 * back and close.
 */
package com.melnelix.ui.media

import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.pop

internal class MediaViewerDismissAction(
    private val navController: NavController<MediaViewerRouting>,
) : Function0<Unit> {
    override operator fun invoke() {
        navController.pop()
    }
}
