/*
 * Replaces the top dialog entry with a share-content dialog for the given ids, converted to media
 * ids.
 */
package com.melnelix.ui.media

import com.melnelix.data.models.toMediaIds
import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.replaceLast

internal class MediaViewerShareContentCallback(
    private val dialogController: NavController<MediaViewerDialogRouting>,
) : Function1<List<Int>, Unit> {
    override operator fun invoke(ids: List<Int>) {
        // replaceLast swaps the top entry instead of pushing, so the dialog stack does not grow by
        // one.
        dialogController.replaceLast(
            MediaViewerDialogRouting.ShareContent(ids.toMediaIds()),
        )
    }
}
