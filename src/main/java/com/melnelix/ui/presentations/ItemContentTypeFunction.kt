/*
 * Turns an item-based content-type function into an index-based one over a fixed list.
 */
package com.melnelix.ui.presentations

internal class ItemContentTypeFunction(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        return contentType(items[i])
    }
}
