package com.melnelix.data.impl.local.db.entities.relationships

import com.melnelix.data.impl.local.db.entities.BaseEntity

/**
 * This class holds no ordering value, unlike the sorted cross refs.
 */
data class UserCarouselCrossRef(
  val userId: Int,
  val carouselId: Int,
) : BaseEntity
