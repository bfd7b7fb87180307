/*
 * Links a collection, keyed by UUID, to a media item in a Room table, with a sort value per link.
 */
package com.melnelix.data.impl.local.db.entities.relationships

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.melnelix.data.impl.local.db.entities.BaseEntity
import java.util.UUID

/**
 * Each collection and media pair can appear in only one row.
 */
@Entity(tableName = "collection_media_cross_refs", primaryKeys = ["collection_id", "media_id"])
data class CollectionMediaCrossRef(
  @ColumnInfo(name = "collection_id") val collectionId: UUID,
  @ColumnInfo(name = "media_id") val mediaId: Int,
  val sort: Int
) : BaseEntity
