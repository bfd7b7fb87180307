/*
 * Index-to-key function that returns null for every index, so rows get the lazy list's default
 * position-based keys.
 */
package com.melnelix.ui.common.components.contentselection

/**
 * @see [androidx.compose.foundation.lazy.itemsIndexed]
 */

class NullKeyForIndex(
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
