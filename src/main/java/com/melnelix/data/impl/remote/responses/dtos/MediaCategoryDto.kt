/*
 * Decodes one category record from JSON, with SerialName mapping the keys id and group_id onto the
 * renamed properties.
 */
package com.melnelix.data.impl.remote.responses.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MediaCategoryDto(
    @SerialName("id") val categoryId: Int,
    @SerialName("group_id") val contentGroupId: Int,
    @SerialName("sort") val sort: Int
)
