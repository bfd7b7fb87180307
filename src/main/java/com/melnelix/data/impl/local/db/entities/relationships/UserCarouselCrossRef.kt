/*
 * Links a user to a carousel in a Room table, holding only the two ids.
 */
package com.melnelix.data.impl.local.db.entities.relationships

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.melnelix.data.impl.local.db.entities.BaseEntity

/**
 * A user can link to many carousels, each at most once.
 */
@Entity(tableName = "user_carousel_cross_refs", primaryKeys = ["user_id", "carousel_id"])
data class UserCarouselCrossRef(
  @ColumnInfo(name = "user_id") val userId: Int,
  @ColumnInfo(name = "carousel_id") val carouselId: Int,
) : BaseEntity
