/*
 * Updates the stored media's favorite flag through the view model. After a successful add, it
 * shows a snackbar whose undo action clears the flag again.
 */
package com.melnelix.ui.search

import androidx.compose.material3.SnackbarHostState
import com.melnelix.data.models.Media
import com.melnelix.ui.common.util.Localizer
import com.melnelix.ui.common.util.snackbar.showMediaAddedToFavoritesSnackbar

class SearchScreenFavoriteToggle(
    private val viewModel: SearchViewModel,
    private val media: Media,
    private val inFavorites: Boolean,
    private val snackbarHostState: SnackbarHostState,
    private val localizer: Localizer
) {
    suspend operator fun invoke() {
        val success = viewModel.updateMediaInFavorites(media.id, inFavorites)
        // Removals and failed updates return without showing any snackbar.
        if (inFavorites && success) {
            snackbarHostState.showMediaAddedToFavoritesSnackbar(
                media = media,
                localizer = localizer,
                onUndo = {
                    SearchScreenClearFavorite(viewModel, media)()
                }
            )
        }
    }
}
