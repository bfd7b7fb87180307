/*
 * Exposes ContentGroupDetail lists on any ContentGroup, returning null when the instance is not
 * that subtype.
 */
@file:JvmName("ContentGroupDetailKt")

package com.melnelix.domain.models

import com.melnelix.data.models.ContentGroup

val ContentGroup.categories
    get() = (this as? ContentGroupDetail)?.categories

val ContentGroup.collections
    get() = (this as? ContentGroupDetail)?.collections
