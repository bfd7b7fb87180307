/*
 * Draws one favorites-list row: the media at the given index shown through FavoriteMediaItem, with
 * a divider below it. Each row wraps the shared callbacks with its own media.
 * FavoriteToggleHandler binds the media to the favorites-change callback, and OpenMediaAction
 * builds the viewer configuration when the row is clicked.
 */
package com.melnelix.ui.favorites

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

class FavoriteItemContent(
    private val items: List<Media>,
    private val uiState: FavoritesUiState,
    private val viewModel: FavoritesViewModel,
    private val onOptionsSelected: (MediaViewerItem) -> Unit,
    private val onMediaInFavoritesChange: (Media, Boolean) -> Unit,
    private val onOpenMedia: (MediaViewerConfiguration) -> Unit,
    private val context: Context,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {

        // The index must be within items, or an IndexOutOfBoundsException is thrown.
        val media = items[index]

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The viewer configuration is built only when the row is tapped, not on each
            // composition.
            FavoriteMediaItem(
                media,
                uiState.selectingMedias,
                viewModel,
                FavoriteToggleHandler(onMediaInFavoritesChange, media),
                onOptionsSelected,
                Modifier.clickable(
                    onClick = OpenMediaAction(onOpenMedia, media, context)
                ),
            )

            Divider()
        }
    }
}
