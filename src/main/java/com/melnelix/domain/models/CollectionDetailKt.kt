/*
 * Exposes CollectionDetail lists on any Collection through safe casts, giving null for a plain
 * collection.
 */
@file:JvmName("CollectionDetailKt")

package com.melnelix.domain.models

import com.melnelix.data.models.Collection
import com.melnelix.data.models.ContentItem

val Collection.categories
    get() = (this as? CollectionDetail)?.categories

val Collection.medias
    get() = (this as? CollectionDetail)?.medias

/**
 * Null if either list is missing; otherwise the categories followed by the media.
 */
val Collection.contentItems: List<ContentItem>?
    get() = categories?.let { categories -> categories + (medias ?: return null) }
