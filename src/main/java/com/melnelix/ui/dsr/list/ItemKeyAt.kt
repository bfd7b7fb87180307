/*
 * Turns a per-item key function into an index-based key lookup over items.
 */
package com.melnelix.ui.dsr.list

class ItemKeyAt<T>(private val key: (T) -> Any, private val items: List<T>) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
