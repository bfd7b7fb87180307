/*
 * Decoded remote tag group; sort may be null, and a missing tags field defaults to null.
 */
package com.melnelix.data.impl.remote.responses

import com.melnelix.data.impl.remote.responses.dtos.TagDto
import kotlinx.serialization.Serializable

@Serializable
data class GetTagsResponse(
    val id: Int,
    val type: String,
    val color: String,
    val sort: Int?,
    val tags: List<TagDto>? = null,
)
