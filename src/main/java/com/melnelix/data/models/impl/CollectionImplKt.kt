/*
 * Converts any Collection into a CollectionImpl field by field, keeping its existing id instead of
 * drawing a new UUID.
 */
package com.melnelix.data.models.impl

import com.melnelix.data.models.Collection

fun Collection.toImpl() = CollectionImpl(
    id = id,
    accountId = accountId,
    name = name,
    description = description,
    authorUserId = authorUserId,
    authorName = authorName,
    createdOn = createdOn,
    isDeleted = isDeleted,
    isLocal = isLocal,
    isSynced = isSynced,
    sort = sort,
)
