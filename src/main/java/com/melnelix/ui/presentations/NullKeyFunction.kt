package com.melnelix.ui.presentations

/**
 * Maps every item to null, whatever value is passed in.
 */
object NullKeyFunction : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
