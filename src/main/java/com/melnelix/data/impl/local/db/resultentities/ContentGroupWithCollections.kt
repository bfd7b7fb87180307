/*
 * Pairs one content group entity with its list of collection entities as a single combined result.
 */
package com.melnelix.data.impl.local.db.resultentities

import com.melnelix.data.impl.local.db.entities.CollectionEntity
import com.melnelix.data.impl.local.db.entities.ContentGroupEntity

data class ContentGroupWithCollections(
    val contentGroup: ContentGroupEntity,
    val collections: List<CollectionEntity>
)
