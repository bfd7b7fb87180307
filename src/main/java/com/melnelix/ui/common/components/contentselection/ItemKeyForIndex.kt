/*
 * Adapts an (index, item) key function to an index-only one, e.g. index 2 calls key(2, items[2]).
 */
package com.melnelix.ui.common.components.contentselection

/**
 * @see [androidx.compose.foundation.lazy.itemsIndexed]
 */

class ItemKeyForIndex(
    private val key: (Int, Any?) -> Any,
    private val items: List<*>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
