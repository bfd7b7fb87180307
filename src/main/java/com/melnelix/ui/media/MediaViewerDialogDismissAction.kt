/*
 * Dismisses the current viewer dialog by popping the dialog controller once, exactly as the dialog
 * back action does.
 */
package com.melnelix.ui.media

import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.pop

internal class MediaViewerDialogDismissAction(
    private val dialogController: NavController<MediaViewerDialogRouting>,
) : Function0<Unit> {
    override operator fun invoke() {
        dialogController.pop()
    }
}
