/*
 * Decodes one activity record from JSON with kotlinx.serialization; action and timestamp must be
 * present, while absent user, media_ext and media_title keys become null.
 */
package com.melnelix.data.impl.remote.responses.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DigitalSalesRoomLastActivityDto(
    val user: String? = null,
    val action: String,
    @SerialName("media_ext") val mediaExt: String? = null,
    val timestamp: String,
    @SerialName("media_title") val mediaTitle: String? = null
)
