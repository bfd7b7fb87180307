/*
 * Decodes an optional category_id integer from JSON.
 */
package com.melnelix.data.impl.remote.responses.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing or null category_id key leaves categoryId null.
 */
@Serializable
data class CarouselActionDetailsDto(
    @SerialName("category_id")
    val categoryId: Int? = null
)
