/*
 * Decodes a user record from JSON; email is required, while absent location and last_activity keys
 * become null, and last_activity is kept as a plain string.
 */
package com.melnelix.data.impl.remote.responses.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DigitalSalesUserDto(
    val email: String,
    val location: String? = null,
    @SerialName("last_activity") val lastActivity: String? = null
)
