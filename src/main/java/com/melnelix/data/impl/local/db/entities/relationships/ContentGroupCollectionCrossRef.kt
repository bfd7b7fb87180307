/*
 * Links a content group to a UUID-keyed collection in a Room table, holding only the two keys and
 * no sort value.
 */
package com.melnelix.data.impl.local.db.entities.relationships

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.melnelix.data.impl.local.db.entities.BaseEntity
import java.util.UUID

/**
 * Both columns form the key, so a collection joins a given group at most once.
 */
@Entity(tableName = "content_group_collection_cross_refs", primaryKeys = ["content_group_id", "collection_id"])
data class ContentGroupCollectionCrossRef(
  @ColumnInfo(name = "content_group_id") val contentGroupId: Int,
  @ColumnInfo(name = "collection_id") val collectionId: UUID
) : BaseEntity
