/*
 * Launches a coroutine that clears the favorite flag on every media in uiState's favoriteMedias.
 * Only if the view model reports success does it show the removal snackbar, passing a lambda that
 * sets the same ids back into favorites.
 */
package com.melnelix.ui.favorites

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.melnelix.ui.common.util.Localizer
import com.melnelix.ui.common.util.snackbar.showMediaRemovedFromFavoritesSnackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles logic for removing all favorite medias, offering an undo through a snackbar
 */
private class RemoveFromFavoritesAction(
    private val coroutineScope: CoroutineScope,
    private val viewModel: FavoritesViewModel,
    private val snackbarHostState: SnackbarHostState,
    private val localizer: Localizer,
    private val uiState: State<FavoritesUiState>,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            // The ids are read once here, so the restoring lambda reuses exactly this list even if
            // uiState changes later.
            val favoriteIds = uiState.value.favoriteMedias.map { it.id }
            val success = viewModel.updateMediaInFavorites(
                mediaIds = favoriteIds,
                inFavorites = false,
            )

            // On failure no snackbar is shown and nothing is restored.
            if (success) {
                snackbarHostState.showMediaRemovedFromFavoritesSnackbar(
                    localizer = localizer,
                ) {
                    viewModel.updateMediaInFavorites(
                        mediaIds = favoriteIds,
                        inFavorites = true,
                    )
                }
            }
        }
    }
}
