package com.melnelix.data.impl.local.db.entities.relationships

import com.melnelix.data.impl.local.db.entities.BaseEntity

/**
 * Only two ids here, so a repeated user/media pair gives equal, hash-equal instances.
 */
data class FavoritesMediaCrossRef(
  val userId: Int,
  val mediaId: Int,
) : BaseEntity
