package com.melnelix.data.impl.repository.mappers

import com.melnelix.data.impl.local.db.entities.PresentationEntity
import com.melnelix.data.impl.remote.responses.dtos.PresentationDto

// --- Presentation Mappers ---

internal fun PresentationDto.toEntity() = PresentationEntity(
    id = id,
    userId = userId,
    mediaId = mediaId,
    name = name,
    created = created,
    updated = updated
)
