/*
 * Opens the individual-actions dialog for a chosen media item by pushing a route that carries that
 * item onto the dialog navigation stack.
 */
package com.melnelix.ui.downloads

import com.melnelix.ui.common.util.MediaViewerItem

import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.navigate

internal class IndividualActionsOpener(
  private val dialogController: NavController<DownloadDialogRouting>
) : (MediaViewerItem) -> Unit {
  override fun invoke(item: MediaViewerItem) {
    dialogController.navigate(DownloadDialogRouting.IndividualActions(item))
  }
}
