package com.melnelix.data.impl.local.db.entities.relationships

import com.melnelix.data.impl.local.db.entities.BaseEntity

/**
 * equals and hashCode come from mediaId and emailTemplateId alone.
 */
data class MediaEmailTemplateCrossRef(
  val mediaId: Int,
  val emailTemplateId: Int,
) : BaseEntity
