package com.melnelix.data.models.impl

import com.melnelix.data.models.Collection

/**
 * createdOn is not copied, so the result takes CollectionImpl's default.
 */
fun Collection.toImpl() = CollectionImpl(
    id = id,
    accountId = accountId,
    name = name,
    description = description,
    authorUserId = authorUserId,
    authorName = authorName,
    isDeleted = isDeleted,
    isLocal = isLocal,
    isSynced = isSynced,
    sort = sort,
)
