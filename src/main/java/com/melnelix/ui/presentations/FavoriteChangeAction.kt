/*
 * Binds one media item to the favorites callback, so a toggle that only supplies the new Boolean
 * still reports which item changed.
 */
package com.melnelix.ui.presentations

import com.melnelix.data.models.Media

internal class FavoriteChangeAction(
    private val onMediaInFavoritesChange: (Media, Boolean) -> Unit,
    private val presentationMedia: Media
) : (Boolean) -> Unit {
    override fun invoke(inFavorites: Boolean) {
        onMediaInFavoritesChange(presentationMedia, inFavorites)
    }
}
