/*
 * Callback that opens the sort dialog by pushing the Sort route onto the dialog navigation stack.
 */
package com.melnelix.ui.downloads

import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.navigate

private class SortDialogOpener(
  private val dialogController: NavController<DownloadDialogRouting>
) : () -> Unit {
  override fun invoke() {
    dialogController.navigate(DownloadDialogRouting.Sort)
  }
}
