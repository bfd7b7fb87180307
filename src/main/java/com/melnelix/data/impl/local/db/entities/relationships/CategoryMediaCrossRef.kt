package com.melnelix.data.impl.local.db.entities.relationships

import com.melnelix.data.impl.local.db.entities.BaseEntity

/**
 * Equality needs all four fields to match, including contentGroupId and sort.
 */
data class CategoryMediaCrossRef(
  val contentGroupId: Int,
  val categoryId: Int,
  val mediaId: Int,
  val sort: Int
) : BaseEntity
