/*
 * Exposes detail fields on base carousel actions through safe casts, so each property is null
 * unless the action implements the matching Detail interface.
 */
@file:JvmName("CarouselDetailKt")

package com.melnelix.domain.models

import com.melnelix.data.models.CarouselAction

val CarouselAction.Category.category
    get() = (this as? CarouselCategoryActionDetail)?.category

val CarouselAction.Media.media
    get() = (this as? CarouselMediaActionDetail)?.media

val CarouselAction.Collection.collection
    get() = (this as? CarouselCollectionActionDetail)?.collection
