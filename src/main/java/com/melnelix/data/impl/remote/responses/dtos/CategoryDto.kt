/*
 * Holds one category decoded from JSON; the SerialName annotations map the snake_case keys onto
 * descriptive property names.
 */
package com.melnelix.data.impl.remote.responses.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so with default decoder settings every key must be present, though
 * the nullable ones accept null.
 */
@Serializable
data class CategoryDto(
    val id: Int,
    @SerialName("group_id") val contentGroupId: Int,
    @SerialName("parent_id") val parentCategoryId: Int,
    val name: String,
    val description: String,
    val sort: Int,
    @SerialName("thumb") val thumbnailUrl: String?,
    @SerialName("thumb_bytes") val thumbnailSize: Long,
    @SerialName("background") val backgroundImageUrl: String?,
    val vpt: VptDto?,
)
