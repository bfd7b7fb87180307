/*
 * Turns an item-based key function into an index-based one; an out-of-range index throws.
 */
package com.melnelix.ui.presentations

internal class ItemKeyFunction(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        return key.invoke(items[i])
    }
}
