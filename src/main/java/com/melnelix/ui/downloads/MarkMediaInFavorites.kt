/*
 * Marks the given media as a favorite by its id through the view model; this never unmarks it.
 */
package com.melnelix.ui.downloads

import com.melnelix.data.models.Media

suspend fun markMediaInFavorites(model: DownloadsViewModel, media: Media) {
    model.updateMediaInFavorites(media.id, true)
}
