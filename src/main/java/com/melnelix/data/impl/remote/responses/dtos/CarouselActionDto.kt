/*
 * Holds an action decoded from remote JSON by kotlinx.serialization; only text is required.
 */
package com.melnelix.data.impl.remote.responses.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing agenda_guid decodes to an empty string, other missing optional keys to null.
 */
@Serializable
data class CarouselActionDto(
    val text: String,
    @SerialName("asset_id")
    val mediaId: Int? = null,
    @SerialName("agenda_guid")
    val agendaGuid: String? = "",
    @SerialName("agenda_id")
    val collectionId: Int? = null,
    @SerialName("notification_id")
    val notificationId: Int? = null,
    @SerialName("external_url")
    val url: String? = null,
    val details: CarouselActionDetailsDto? = null,
)
