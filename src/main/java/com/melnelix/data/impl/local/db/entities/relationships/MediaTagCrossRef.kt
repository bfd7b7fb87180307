/*
 * Links a media item to a tag in a Room table, with no ordering column.
 */
package com.melnelix.data.impl.local.db.entities.relationships

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.melnelix.data.impl.local.db.entities.BaseEntity

/**
 * Each media and tag pair appears once.
 */
@Entity(tableName = "media_tag_cross_refs", primaryKeys = ["media_id", "tag_id"])
data class MediaTagCrossRef(
  @ColumnInfo(name = "media_id") val mediaId: Int,
  @ColumnInfo(name = "tag_id") val tagId: Int
) : BaseEntity
