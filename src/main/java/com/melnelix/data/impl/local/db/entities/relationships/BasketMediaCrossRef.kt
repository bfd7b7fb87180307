/*
 * Links one user to one media item in a Room table, keeping a sort value for that link.
 */
package com.melnelix.data.impl.local.db.entities.relationships

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.melnelix.data.impl.local.db.entities.BaseEntity

/**
 * Each user and media pair can appear in only one row.
 */
@Entity(tableName = "basket_media_cross_refs", primaryKeys = ["user_id", "media_id"])
data class BasketMediaCrossRef(
  @ColumnInfo(name = "user_id") val userId: Int,
  @ColumnInfo(name = "media_id") val mediaId: Int,
  val sort: Int
) : BaseEntity
