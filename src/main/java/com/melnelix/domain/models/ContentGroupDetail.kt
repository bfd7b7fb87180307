/*
 * Adds optional category and collection lists to a content group, each null unless an
 * implementation overrides it.
 */
package com.melnelix.domain.models

import com.melnelix.data.models.Category
import com.melnelix.data.models.Collection
import com.melnelix.data.models.ContentGroup

interface ContentGroupDetail : ContentGroup {
    val categories: List<Category>?
        get() = null
    val collections: List<Collection>?
        get() = null
}
