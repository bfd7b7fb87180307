package com.melnelix.data.impl.local.db.entities.relationships

import com.melnelix.data.impl.local.db.entities.BaseEntity

/**
 * Equality includes sort, so the same ids with a different sort compare unequal.
 */
data class BasketMediaCrossRef(
  val userId: Int,
  val mediaId: Int,
  val sort: Int
) : BaseEntity
