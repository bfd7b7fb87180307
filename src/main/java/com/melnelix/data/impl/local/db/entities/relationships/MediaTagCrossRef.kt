package com.melnelix.data.impl.local.db.entities.relationships

import com.melnelix.data.impl.local.db.entities.BaseEntity

/**
 * Duplicate mediaId/tagId pairs compare equal, so a Set keeps only one.
 */
data class MediaTagCrossRef(
  val mediaId: Int,
  val tagId: Int
) : BaseEntity
