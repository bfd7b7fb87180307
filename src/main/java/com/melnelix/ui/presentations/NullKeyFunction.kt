/*
 * A key function that ignores its item and always returns null.
 */
package com.melnelix.ui.presentations

object NullKeyFunction : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
