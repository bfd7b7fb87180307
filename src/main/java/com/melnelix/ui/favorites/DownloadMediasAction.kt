package com.melnelix.ui.favorites

import android.content.Context
import androidx.compose.runtime.State
import com.melnelix.ui.common.util.MediaViewerItem
import com.melnelix.ui.common.util.toMediaViewerItem

/**
 * Handles logic for downloading individual medias or bulk sets of medias
 */
private class DownloadMediasAction(
    private val routing: FavoriteDialogRouting,
    private val onDownloadMedias: (List<MediaViewerItem>) -> Unit,
    private val uiState: State<FavoritesUiState>,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // Routings other than these two do nothing.
        when (routing) {
            is FavoriteDialogRouting.IndividualActions -> {
                // An individual media is already a MediaViewerItem, so it needs no conversion.
                val mediaToDownload = listOf(routing.media)
                onDownloadMedias(mediaToDownload)
            }
            FavoriteDialogRouting.MainActions -> {
                // The selected favorites are downloaded, each converted using the context.
                val selectedMedias = uiState.value.favoriteMedias
                    .filter { uiState.value.selectedMedias.contains(it.id) }
                    .map {
                        it.toMediaViewerItem(context)
                    }
                    .toList()
                onDownloadMedias(selectedMedias)
            }
            else -> {} // no-op for other routings
        }
    }
}
