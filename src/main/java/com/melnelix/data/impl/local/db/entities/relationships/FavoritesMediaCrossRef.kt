/*
 * Links a user to a media item in a Room table, with no ordering column.
 */
package com.melnelix.data.impl.local.db.entities.relationships

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.melnelix.data.impl.local.db.entities.BaseEntity

/**
 * The pair key allows one row per user and media item.
 */
@Entity(tableName = "favorites_media_cross_refs", primaryKeys = ["user_id", "media_id"])
data class FavoritesMediaCrossRef(
  @ColumnInfo(name = "user_id") val userId: Int,
  @ColumnInfo(name = "media_id") val mediaId: Int,
) : BaseEntity
