/*
 * Binds one media item to the favorites-change callback, so a toggle supplies only the new
 * Boolean.
 */
package com.melnelix.ui.favorites

import com.melnelix.data.models.Media

internal class FavoriteToggleHandler(
    private val onMediaInFavoritesChange: (Media, Boolean) -> Unit,
    private val media: Media,
) : (Boolean) -> Unit{
    override operator fun invoke(value: Boolean) {
        onMediaInFavoritesChange(media, value)
    }
}
