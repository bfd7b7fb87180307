/*
 * Function object that takes a media id, finds that item in the search results and asks the caller
 * to open the media actions dialog for it.
 */
package com.melnelix.ui.search

import android.content.Context
import com.melnelix.data.models.Media
import com.melnelix.ui.common.components.dialogs.media.MediaAction
import com.melnelix.ui.common.util.MediaViewerItem
import com.melnelix.ui.common.util.toMediaViewerItem

class SearchMediaOpener(
    private val uiState: SearchUiState,
    private val onOpenMediaActions: (
        selectedMedias: List<Int>,
        actions: List<MediaAction>,
        mediaViewerItems: List<MediaViewerItem>
    ) -> Unit,
    private val context: Context
) : (Int) -> Unit {

    override fun invoke(id: Int) {
        // Only the first result with a matching id is used; if no result has that id, the method
        // returns without calling onOpenMediaActions.
        val media = uiState.searchResults.find { it.id == id } as Media? ?: return
        // The selection, the action set and the viewer items each describe only this one media.
        onOpenMediaActions(
            listOf(id),
            SearchMediaActions,
            listOf(media.toMediaViewerItem(context))
        )
    }
}
