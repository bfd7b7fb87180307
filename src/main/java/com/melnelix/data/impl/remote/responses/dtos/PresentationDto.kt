/*
 * Holds one presentation record decoded by kotlinx.serialization, mapping snake_case JSON keys
 * onto these properties.
 */
package com.melnelix.data.impl.remote.responses.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only mediaId is nullable, so a JSON null media_id decodes; created and updated stay unparsed
 * strings.
 */
@Serializable
data class PresentationDto(
    val id: Int,
    @SerialName("user_id") val userId: Int,
    @SerialName("media_id") val mediaId: Int?,
    val name: String,
    val created: String,
    val updated: String,
)
