/*
 * Marks one media as favorite again, the undo for a favorites removal.
 */
package com.melnelix.ui.favorites

import com.melnelix.data.models.Media

internal suspend fun restoreMediaToFavorites(viewModel: FavoritesViewModel, media: Media) {
    viewModel.updateMediaInFavorites(listOf(media.id), true)
}
