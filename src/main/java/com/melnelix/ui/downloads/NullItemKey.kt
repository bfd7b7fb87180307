/*
 * A key function that ignores its argument and returns null for any input.
 */
package com.melnelix.ui.downloads

object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?) = null
}
