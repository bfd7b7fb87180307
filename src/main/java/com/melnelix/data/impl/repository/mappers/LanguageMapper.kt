/*
 * Converts language DTOs to entities; the integer isRequired flag becomes true only when it equals
 * 1.
 */
package com.melnelix.data.impl.repository.mappers

import com.melnelix.data.impl.local.db.entities.LanguageEntity
import com.melnelix.data.impl.local.db.entities.LanguageLabelEntity
import com.melnelix.data.impl.remote.responses.dtos.LanguageDto
import com.melnelix.data.impl.remote.responses.dtos.LanguageLabelDto

// --- Language Mappers ---

internal fun LanguageDto.toEntity() = LanguageEntity(
    id = id,
    code = code,
    name = name,
    shortName = shortName,
    isoCode = isoCode,
    isRequired = isRequired == 1
)

/**
 * Labels carry no language id of their own, so the caller supplies it.
 */
internal fun LanguageLabelDto.toEntity(languageId: Int) = LanguageLabelEntity(
    languageId = languageId,
    key = key,
    value = value
)
