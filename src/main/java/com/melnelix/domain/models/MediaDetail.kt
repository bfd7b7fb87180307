/*
 * Adds to a media an inner media value plus optional tags, categories, collections, content
 * groups, and basket and favorite flags, all of which default to null; only media has to be
 * provided.
 */
package com.melnelix.domain.models

import com.melnelix.data.models.Category
import com.melnelix.data.models.Collection
import com.melnelix.data.models.ContentGroup
import com.melnelix.data.models.Media
import com.melnelix.data.models.Tag

interface MediaDetail : Media {
    val media: Media
    val tags: List<Tag>?
        get() = null
    val categories: List<Category>?
        get() = null
    val collections: List<Collection>?
        get() = null
    val contentGroups: List<ContentGroup>?
        get() = null
    val inBasket: Boolean?
        get() = null
    val inFavorites: Boolean?
        get() = null
}
