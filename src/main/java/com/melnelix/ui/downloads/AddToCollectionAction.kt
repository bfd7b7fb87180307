/*
 * Wraps the add-to-collection step as a no-argument callback: it picks media ids, passes them to
 * the collection opener, then calls toggleSelectMedias(false) on the view model.
 */
package com.melnelix.ui.downloads

import androidx.compose.runtime.State
import com.melnelix.data.models.Media

class AddToCollectionAction(
    private val routing: DownloadDialogRouting,
    private val onOpenAddToCollection: (List<Int>) -> Unit,
    private val viewModel: DownloadsViewModel,
    private val uiState: State<DownloadsUiState>
) : () -> Unit {
    override fun invoke() {
        // An individual-action route wins with its one id; otherwise selection mode chooses
        // selected ids over every favorite's id.
        val medias = (routing as? DownloadDialogRouting.IndividualActions)?.let {
            listOf(it.media.mediaId)
        } ?: run {
            if (uiState.value.selectingMedias) {
                uiState.value.selectedMedias.map(Int::toInt)
            } else {
                uiState.value.favoriteMedias.map(Media::id)
            }
        }
        onOpenAddToCollection(medias)
        viewModel.toggleSelectMedias(false)
    }
}
