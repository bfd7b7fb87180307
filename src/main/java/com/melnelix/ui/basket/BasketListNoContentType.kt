/*
 * Content-type function that gives every item the same null type.
 */
package com.melnelix.ui.basket

object BasketListNoContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
