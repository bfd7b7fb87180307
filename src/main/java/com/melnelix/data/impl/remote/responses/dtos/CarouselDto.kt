/*
 * Holds one carousel entry decoded from JSON with kotlinx.serialization, with an optional phone
 * image and up to two actions.
 */
package com.melnelix.data.impl.remote.responses.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields have no defaults, so each key is required unless the decoder is configured otherwise;
 * nullable fields accept JSON null.
 */
@Serializable
data class CarouselDto(
    val id: Int,
    val title: String,
    val description: String,
    @SerialName("background_image")
    val imageUrl: String,
    @SerialName("phone_image")
    val phoneImageUrl: String?,
    @SerialName("primary_action")
    val primaryAction: CarouselActionDto?,
    @SerialName("secondary_action")
    val secondaryAction: CarouselActionDto?
)
