/*
 * Holds a content group decoded by kotlinx.serialization; all four fields are required because
 * none has a default.
 */
package com.melnelix.data.impl.remote.responses.dtos

import kotlinx.serialization.Serializable

@Serializable
data class ContentGroupDto(
    val id: Int,
    val name: String,
    val description: String,
    val size: Long,
)
