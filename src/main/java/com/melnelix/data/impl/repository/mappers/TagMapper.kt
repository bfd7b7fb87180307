package com.melnelix.data.impl.repository.mappers

import com.melnelix.data.impl.local.db.entities.TagEntity
import com.melnelix.data.impl.remote.responses.dtos.TagDto

// --- Tag Mapper ---

internal fun TagDto.toEntity(accountId: Int, type: String, color: String) = TagEntity(
    id = id,
    accountId = accountId,
    name = name,
    type = type,
    color = color
)
