/*
 * A no-argument action that sends the dialog NavController to the MainActions route each time it
 * is invoked.
 */
package com.melnelix.ui.downloads

import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.navigate

class OpenMainActionsDialog(
    private val dialogController: NavController<DownloadDialogRouting>
) : () -> Unit {
    override fun invoke() {
        dialogController.navigate(DownloadDialogRouting.MainActions)
    }
}
