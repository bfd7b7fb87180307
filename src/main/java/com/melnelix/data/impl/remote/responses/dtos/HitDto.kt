/*
 * Serializable hit record exposed as Hit, whose nested fields and highlights objects decode
 * through their own DTOs.
 */
package com.melnelix.data.impl.remote.responses.dtos

import com.melnelix.data.models.Hit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The input key category_name fills categoryName, and since no property has a default, every key
 * must be present.
 */
@Serializable
data class HitDto(
    override val id: String,
    override val fields: FieldsDto,
    override val highlights: HighlightsDto,
    @SerialName("category_name")
    override val categoryName: String
) : Hit
