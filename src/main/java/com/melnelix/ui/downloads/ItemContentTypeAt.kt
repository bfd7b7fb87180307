/*
 * Turns a content-type lambda that takes a media into one that takes a list position, by looking
 * the media up in items first.
 */
package com.melnelix.ui.downloads

import com.melnelix.data.models.Media

class ItemContentTypeAt(
    private val contentType: (Media) -> Any?,
    private val items: List<Media>
) : (Int) -> Any? {
    override fun invoke(position: Int) = contentType(items[position])
}
