/*
 * Decodes one tag record from JSON, reading its id key into tagId.
 */
package com.melnelix.data.impl.remote.responses.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MediaTagDto(
    @SerialName("id") val tagId: Int
)
