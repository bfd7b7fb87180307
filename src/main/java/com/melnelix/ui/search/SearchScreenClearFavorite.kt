/*
 * Clears the stored media's favorite flag through the view model; the favorite toggle uses it as
 * its undo action.
 */
package com.melnelix.ui.search

import com.melnelix.data.models.Media

class SearchScreenClearFavorite(
    private val viewModel: SearchViewModel,
    private val media: Media
) {
    suspend operator fun invoke() {
        viewModel.updateMediaInFavorites(mediaId = media.id, inFavorites = false)
    }
}
