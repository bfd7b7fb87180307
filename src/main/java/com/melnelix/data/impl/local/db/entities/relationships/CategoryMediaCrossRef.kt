/*
 * Links a media item to a category within a content group in a Room table, storing a sort value
 * per link.
 */
package com.melnelix.data.impl.local.db.entities.relationships

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.melnelix.data.impl.local.db.entities.BaseEntity

/**
 * The same media may sit under another category or content group, but only once per triple.
 */
@Entity(tableName = "category_media_cross_refs", primaryKeys = ["content_group_id", "category_id", "media_id"])
data class CategoryMediaCrossRef(
  @ColumnInfo(name = "content_group_id") val contentGroupId: Int,
  @ColumnInfo(name = "category_id") val categoryId: Int,
  @ColumnInfo(name = "media_id") val mediaId: Int,
  val sort: Int
) : BaseEntity
