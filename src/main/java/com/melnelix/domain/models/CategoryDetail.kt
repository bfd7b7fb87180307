/*
 * Adds optional relations to a category (parent, subcategories, media and collections), each
 * defaulting to null so an implementation overrides only those it provides.
 */
package com.melnelix.domain.models

import com.melnelix.data.models.Category
import com.melnelix.data.models.Collection
import com.melnelix.data.models.Media

interface CategoryDetail : Category {
    val parentCategory: Category?
        get() = null
    val subCategories: List<Category>?
        get() = null
    val medias: List<Media>?
        get() = null
    val collections: List<Collection>?
        get() = null
}
