/*
 * Models a decoded remote response that carries content groups.
 */
package com.melnelix.data.impl.remote.responses

import com.melnelix.data.impl.remote.responses.dtos.ContentGroupDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization fills this map from the JSON object "groups", reading its string keys as
 * Int.
 */
@Serializable
data class GetContentGroupsResponse(
    @SerialName("groups")
    val contentGroups: Map<Int, ContentGroupDto>
)
