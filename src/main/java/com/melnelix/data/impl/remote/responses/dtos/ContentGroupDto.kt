package com.melnelix.data.impl.remote.responses.dtos

import kotlinx.serialization.Serializable

/**
 * Every field lacks a default, so a missing JSON key fails decoding.
 */
@Serializable
internal data class ContentGroupDto(
    val id: Int,
    val name: String,
    val description: String,
    val size: Long,
)
