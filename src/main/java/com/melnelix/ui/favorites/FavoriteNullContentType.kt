/*
 * Content-type function that ignores its argument and always returns null.
 */
package com.melnelix.ui.favorites

object FavoriteNullContentType : (Any?) -> Nothing? {
    override operator fun invoke(media: Any?): Nothing? = null
}
