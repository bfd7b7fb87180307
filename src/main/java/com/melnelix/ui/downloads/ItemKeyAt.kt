/*
 * Turns a key lambda that takes a media into one that takes a position; positions outside items
 * throw.
 */
package com.melnelix.ui.downloads

import com.melnelix.data.models.Media

class ItemKeyAt(
    private val key: (Media) -> Any,
    private val items: List<Media>
) : (Int) -> Any? {
    override fun invoke(position: Int) = key(items[position])
}
