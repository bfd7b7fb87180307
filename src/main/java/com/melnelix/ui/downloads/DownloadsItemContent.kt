/*
 * Renders one row of the downloads list. Given a position, it looks up that media and draws it as
 * a DownloadItem followed by a divider. The constructor captures the list, UI state, view model
 * and callbacks once. Each call wraps the row's media into MediaFavoriteToggle and OpenMediaClick,
 * so those callbacks already know which media they act on.
 */
package com.melnelix.ui.downloads

import android.content.Context

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.melnelix.data.models.Media
import com.melnelix.ui.common.util.MediaViewerConfiguration
import com.melnelix.ui.common.util.MediaViewerItem

class DownloadsItemContent(
    private val items: List<Media>,
    private val uiState: DownloadsUiState,
    private val viewModel: DownloadsViewModel,
    private val onOptionsSelected: (MediaViewerItem) -> Unit,
    private val onMediaInFavoritesChange: (Media, Boolean) -> Unit,
    private val onOpenMedia: (MediaViewerConfiguration) -> Unit,
    private val context: Context
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // index must lie within items; an out-of-range position throws IndexOutOfBoundsException.
        val item = items[index]

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // isSelecting comes from the shared UI state, so every row switches between selection
            // and normal mode together.
            DownloadItem(
                media = item,
                isSelecting = uiState.selectingMedias,
                model = viewModel,
                onMediaInFavoritesChange = MediaFavoriteToggle(
                    onMediaInFavoritesChange = onMediaInFavoritesChange,
                    media = item
                ),
                onOptionsSelected = onOptionsSelected,
                modifier = Modifier
                    .clickable(
                        onClick = OpenMediaClick(
                            onOpenMedia = onOpenMedia,
                            media = item,
                            context = context
                        )
                    )
            )
            Divider()
        }
    }
}
