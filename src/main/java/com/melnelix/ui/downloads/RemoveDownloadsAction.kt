/*
 * Confirms removal of downloaded medias. It hands the route's medias to the removal callback,
 * reloads the downloaded list using the context, and then closes the dialog.
 */
package com.melnelix.ui.downloads

import android.content.Context

import com.melnelix.ui.common.util.MediaViewerItem

import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.pop

private class RemoveDownloadsAction(
  private val onRemoveDownloadedMedias: (medias: List<MediaViewerItem>) -> Unit,
  private val routing: DownloadDialogRouting,
  private val viewModel: DownloadsViewModel,
  private val context: Context,
  private val dialogController: NavController<DownloadDialogRouting>
) : () -> Unit {
  override fun invoke() {
    // The route must be RemoveDownload; any other route makes this cast throw before anything is
    // removed or refreshed.
    onRemoveDownloadedMedias((routing as DownloadDialogRouting.RemoveDownload).medias)
    viewModel.updateDownloadedMedias(context = context)
    dialogController.pop()
  }
}
