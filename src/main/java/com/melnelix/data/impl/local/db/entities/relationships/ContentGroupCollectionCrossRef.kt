package com.melnelix.data.impl.local.db.entities.relationships

import com.melnelix.data.impl.local.db.entities.BaseEntity
import java.util.UUID

/**
 * There is no sort field, so equal id pairs give equal instances.
 */
data class ContentGroupCollectionCrossRef(
  val contentGroupId: Int,
  val collectionId: UUID
) : BaseEntity
