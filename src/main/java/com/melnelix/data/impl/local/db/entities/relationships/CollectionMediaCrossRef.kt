package com.melnelix.data.impl.local.db.entities.relationships

import com.melnelix.data.impl.local.db.entities.BaseEntity
import java.util.UUID

/**
 * Same shape as CollectionCategoryCrossRef but keyed by mediaId; sort counts in equality.
 */
data class CollectionMediaCrossRef(
  val collectionId: UUID,
  val mediaId: Int,
  val sort: Int
) : BaseEntity
