/*
 * Lazy-list key function that uses each Media's id as its key.
 */
package com.melnelix.ui.basket

import com.melnelix.data.models.Media

object BasketListKey : (Media) -> Int {
    override fun invoke(media: Media): Int = media.id
}
