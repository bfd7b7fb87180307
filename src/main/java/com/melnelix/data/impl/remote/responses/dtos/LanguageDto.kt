/*
 * Decodes one language record from a remote JSON response.
 */
package com.melnelix.data.impl.remote.responses.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps snake_case keys; the required flag stays a raw Int.
 */
@Serializable
data class LanguageDto(
    val id: Int,
    val code: String,
    val name: String,
    @SerialName("short_name") val shortName: String,
    @SerialName("iso_code") val isoCode: String,
    @SerialName("required") val isRequired: Int,
)
