package com.melnelix.ui.basket

// Resolves the lazy-list content type of the item at the given index.
class BasketListContentTypeAt<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    /**
     * The index must lie within items, or the list lookup throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
