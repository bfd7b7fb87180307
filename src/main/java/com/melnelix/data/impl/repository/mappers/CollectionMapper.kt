/*
 * Maps collections between three forms: server DTOs become entities and join rows, domain
 * Collection objects become entities, and domain objects become the request body for posting. All
 * collection ids from DTOs pass through UUID.fromString, which throws on text that is not a UUID.
 */
package com.melnelix.data.impl.repository.mappers

import com.melnelix.data.impl.local.db.entities.CollectionEntity
import com.melnelix.data.impl.local.db.entities.relationships.CollectionCategoryCrossRef
import com.melnelix.data.impl.local.db.entities.relationships.CollectionMediaCrossRef
import com.melnelix.data.impl.local.db.entities.relationships.ContentGroupCollectionCrossRef
import com.melnelix.data.impl.remote.requests.PostCollectionRequest
import com.melnelix.data.impl.remote.responses.dtos.CollectionDto
import com.melnelix.data.models.Collection
import java.util.UUID

/**
 * Entities built from server data are marked as synced, and a missing author name becomes an empty
 * string.
 */
internal fun CollectionDto.toEntity(sort: Int) = CollectionEntity(
    id = UUID.fromString(uuid),
    accountId = accountId,
    name = name,
    description = description,
    authorUserId = authorUserId,
    authorName = authorName ?: "",
    createdOn = this.createdOn,
    isDeleted = this.isDeleted,
    isLocal = this.isLocal,
    isSynced = true,
    sort = sort
)

internal fun CollectionDto.getContentGroupCollectionCrossRefs(): List<ContentGroupCollectionCrossRef> {
    return contentGroupIds.map { contentGroupId ->
        ContentGroupCollectionCrossRef(contentGroupId, UUID.fromString(uuid))
    }
}

/**
 * mediaSort is keyed by the id as text, so media 42 looks up "42"; an id with no entry gets sort
 * -1.
 */
internal fun CollectionDto.getCollectionMediaCrossRefs(): List<CollectionMediaCrossRef> {
    return mediaIds.map { mediaId ->
        CollectionMediaCrossRef(UUID.fromString(uuid), mediaId, mediaSort.getOrDefault(mediaId.toString(), -1))
    }
}

/**
 * Uses the same lookup as for media: a category id missing from categorySort is stored with sort
 * -1.
 */
internal fun CollectionDto.getCollectionCategoryCrossRefs(): List<CollectionCategoryCrossRef> {
    return categoryIds.map { categoryId ->
        CollectionCategoryCrossRef(UUID.fromString(uuid), categoryId, categorySort.getOrDefault(categoryId.toString(), -1))
    }
}

/**
 * The defaults build a synced entity at sort 0; pass isSynced = false to store it as unsynced.
 */
internal fun Collection.toEntity(sort: Int = 0, isSynced: Boolean = true) = CollectionEntity(
    this.id,
    this.accountId,
    this.name,
    this.description,
    this.authorUserId,
    this.authorName,
    this.createdOn,
    this.isDeleted,
    this.isLocal,
    isSynced,
    sort
)

/**
 * Every collection posted from here is sent as not shared.
 */
internal fun Collection.toPostRequest(
    clientId: Int,
    mediaIds: List<Int>,
    categoryIds: List<Int>,
    categorySort: Map<String, Int>,
    mediaSort: Map<String, Int>
) = PostCollectionRequest(
    title = this.name,
    description = this.description,
    guid = this.id.toString(),
    group_id = clientId,
    deleted = this.isDeleted,
    local = this.isLocal,
    shared = false,
    medias = mediaIds,
    categories = categoryIds,
    categorySort = categorySort,
    mediaSort = mediaSort
)
