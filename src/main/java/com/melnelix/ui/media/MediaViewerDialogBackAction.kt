/*
 * A back action for the dialog layer that pops only the dialog controller's stack and leaves the
 * main viewer route untouched.
 */
package com.melnelix.ui.media

import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.pop

internal class MediaViewerDialogBackAction(
    private val dialogController: NavController<MediaViewerDialogRouting>,
) : Function0<Unit> {
    override operator fun invoke() {
        dialogController.pop()
    }
}
