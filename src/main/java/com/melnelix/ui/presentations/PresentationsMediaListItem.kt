/*
 * Renders one row of a lazy media list: the media at the given index, shown with the selection
 * flag from the UI state, followed by a divider. The favorites toggle and the click handler are
 * wrapped in small action objects that capture this row's media. This way each callback reports
 * the item it belongs to, not just a Boolean or a bare click.
 */
package com.melnelix.ui.presentations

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

@Composable
fun LazyItemScope.PresentationsMediaListItem(
    items: List<Media>,
    index: Int,
    uiState: PresentationsUiState,
    viewModel: PresentationsViewModel,
    onOptionsSelected: (MediaViewerItem) -> Unit,
    onMediaInFavoritesChange: (Media, Boolean) -> Unit,
    onOpenMedia: (MediaViewerConfiguration) -> Unit,
    context: Context
) {
    // Indexes straight into the list, so index must be within the bounds of items or this throws.
    val presentationMedia = items[index]
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PresentationsMediaItem(
            media = presentationMedia,
            isSelecting = uiState.selectingMedias,
            model = viewModel,
            onMediaInFavoritesChange = FavoriteChangeAction(
                onMediaInFavoritesChange,
                presentationMedia
            ),
            onOptionsSelected = onOptionsSelected,
            modifier = Modifier.clickable(
                onClick = OpenMediaAction(
                    onOpenMedia,
                    presentationMedia,
                    context
                )
            )
        )

        Divider()
    }
}
