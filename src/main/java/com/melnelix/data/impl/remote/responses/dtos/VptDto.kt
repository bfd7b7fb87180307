/*
 * Decodes a response whose only key, product, holds a VptProductDto.
 */
package com.melnelix.data.impl.remote.responses.dtos

import kotlinx.serialization.Serializable

@Serializable
data class VptDto(
    val product: VptProductDto
)
