package com.melnelix.data.impl.local.db.entities

import com.melnelix.data.models.ContentGroup

/**
 * Every field overrides a ContentGroup member, so this entity can stand in as one.
 */
data class ContentGroupEntity(
    override val id: Int,
    override val accountId: Int,
    override val name: String,
    override val description: String,
    override val size: Long,
    override val isDownloaded: Boolean
) : BaseEntity, ContentGroup
