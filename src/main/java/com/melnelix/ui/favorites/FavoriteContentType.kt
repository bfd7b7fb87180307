/*
 * Turns a per-media content-type function into an index-based lookup over a fixed media list.
 */
package com.melnelix.ui.favorites

import com.melnelix.data.models.Media

class FavoriteContentType(
    private val contentType: (Media) -> Any?,
    private val items: List<Media>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
