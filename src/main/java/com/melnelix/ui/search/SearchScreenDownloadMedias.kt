/*
 * Converts all detailed search results to viewer items with the stored context and passes them to
 * the download callback, but only when the routing is SearchActions; any other routing does
 * nothing.
 */
package com.melnelix.ui.search

import android.content.Context
import androidx.compose.runtime.State
import com.melnelix.ui.common.util.MediaViewerItem
import com.melnelix.ui.common.util.toMediaViewerItem

class SearchScreenDownloadMedias(
    private val routing: SearchDialogRouting,
    private val onDownloadMedias: (List<MediaViewerItem>) -> Unit,
    private val uiState: State<SearchUiState>,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        when (routing) {
            is SearchDialogRouting.SearchActions -> {
                onDownloadMedias(uiState.value.mediaDetailResults.map { it.toMediaViewerItem(context) })
            }
            else -> {}
        }
    }
}
