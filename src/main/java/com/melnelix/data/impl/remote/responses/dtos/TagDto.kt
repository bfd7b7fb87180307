/*
 * Decodes a tag from JSON; both id and name are required fields.
 */
package com.melnelix.data.impl.remote.responses.dtos

import kotlinx.serialization.Serializable

@Serializable
data class TagDto(
    val id: Int,
    val name: String
)
