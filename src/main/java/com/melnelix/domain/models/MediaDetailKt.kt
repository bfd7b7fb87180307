/*
 * Exposes MediaDetail fields on any Media through a safe cast, so callers can read them without
 * type checks; a plain Media gives null for each.
 */
package com.melnelix.domain.models

import com.melnelix.data.models.Category
import com.melnelix.data.models.Collection
import com.melnelix.data.models.ContentGroup
import com.melnelix.data.models.Media
import com.melnelix.data.models.Tag

val Media.contentGroups: List<ContentGroup>?
    get() = (this as? MediaDetail)?.contentGroups

val Media.categories: List<Category>?
    get() = (this as? MediaDetail)?.categories

val Media.collections: List<Collection>?
    get() = (this as? MediaDetail)?.collections

/**
 * Null means the object is not a MediaDetail, unlike false, which means not in the basket.
 */
val Media.inBasket: Boolean?
    get() = (this as? MediaDetail)?.inBasket

val Media.inFavorites: Boolean?
    get() = (this as? MediaDetail)?.inFavorites

val Media.tags: List<Tag>?
    get() = (this as? MediaDetail)?.tags
