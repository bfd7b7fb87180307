/*
 * A no-argument back action: invoking it pops the top entry off the viewer's main navigation
 * stack.
 */
package com.melnelix.ui.media

import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.pop

internal class MediaViewerBackAction(
    private val navController: NavController<MediaViewerRouting>,
) : Function0<Unit> {
    override operator fun invoke() {
        navController.pop()
    }
}
