/*
 * Links a collection, keyed by UUID, to a category in a Room table, with a sort value per link.
 */
package com.melnelix.data.impl.local.db.entities.relationships

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.melnelix.data.impl.local.db.entities.BaseEntity
import java.util.UUID

/**
 * Each collection and category pair can appear in only one row.
 */
@Entity(tableName = "collection_category_cross_refs", primaryKeys = ["collection_id", "category_id"])
data class CollectionCategoryCrossRef(
  @ColumnInfo(name = "collection_id") val collectionId: UUID,
  @ColumnInfo(name = "category_id") val categoryId: Int,
  val sort: Int,
) : BaseEntity
