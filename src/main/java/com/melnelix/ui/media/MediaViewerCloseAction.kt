/*
 * A close action for the viewer that does the same as the back action, popping the main navigation
 * stack once.
 */
package com.melnelix.ui.media

import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.pop

internal class MediaViewerCloseAction(
    private val navController: NavController<MediaViewerRouting>,
) : Function0<Unit> {
    override operator fun invoke() {
        navController.pop()
    }
}
