/*
 * Builds a content group entity from a server DTO while carrying over the download state held
 * locally.
 */
package com.melnelix.data.impl.repository.mappers

import com.melnelix.data.impl.local.db.entities.ContentGroupEntity
import com.melnelix.data.impl.remote.responses.dtos.ContentGroupDto
import com.melnelix.data.models.ContentGroup

/**
 * With no current group, isDownloaded starts as false.
 */
internal fun ContentGroupDto.toEntity(accountId: Int, currentGroup: ContentGroup?) =
    ContentGroupEntity(
        id = this.id,
        accountId = accountId,
        name = this.name,
        description = this.description,
        size = this.size,
        isDownloaded = currentGroup?.isDownloaded ?: false
    )
