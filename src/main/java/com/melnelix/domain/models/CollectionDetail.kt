/*
 * Adds optional category and media lists to a collection, both null unless an implementation
 * overrides them.
 */
package com.melnelix.domain.models

import com.melnelix.data.models.Category
import com.melnelix.data.models.Collection
import com.melnelix.data.models.Media

interface CollectionDetail : Collection {
    val categories: List<Category>?
        get() = null
    val medias: List<Media>?
        get() = null
}
