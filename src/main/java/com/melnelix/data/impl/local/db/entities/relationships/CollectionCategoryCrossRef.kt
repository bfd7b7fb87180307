package com.melnelix.data.impl.local.db.entities.relationships

import com.melnelix.data.impl.local.db.entities.BaseEntity
import java.util.UUID

/**
 * collectionId is a UUID while categoryId is an Int; sort is part of equality.
 */
data class CollectionCategoryCrossRef(
  val collectionId: UUID,
  val categoryId: Int,
  val sort: Int,
) : BaseEntity
