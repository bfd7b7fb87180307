/*
 * Turns a per-media key function into an index-based key lookup over a fixed media list.
 */
package com.melnelix.ui.favorites

import com.melnelix.data.models.Media

class FavoriteItemKey(
    private val key: (Media) -> Any,
    private val items: List<Media>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
