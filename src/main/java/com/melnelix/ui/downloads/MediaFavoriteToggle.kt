/*
 * Ties one media to a favorites-change callback, so a row's toggle passes only the new favorite
 * flag, which is forwarded unchanged.
 */
package com.melnelix.ui.downloads

import com.melnelix.data.models.Media

class MediaFavoriteToggle(
    private val onMediaInFavoritesChange: (Media, Boolean) -> Unit,
    private val media: Media
) :
    (Boolean) -> Unit {
    override fun invoke(isFavorite: Boolean) {
        onMediaInFavoritesChange(media, isFavorite)
    }
}
