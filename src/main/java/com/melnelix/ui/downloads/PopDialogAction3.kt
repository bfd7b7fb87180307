/*
 * Callback that closes the topmost download dialog by popping one route off the dialog controller.
 */
package com.melnelix.ui.downloads

import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.pop

private class PopDialogAction3(
  private val dialogController: NavController<DownloadDialogRouting>
) : () -> Unit {
  override fun invoke() {
    dialogController.pop()
  }
}
