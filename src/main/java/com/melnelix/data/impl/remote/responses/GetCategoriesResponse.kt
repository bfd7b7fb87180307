/*
 * Holds categories decoded from a JSON object whose keys must parse as integers.
 */
package com.melnelix.data.impl.remote.responses

import com.melnelix.data.impl.remote.responses.dtos.CategoryDto
import kotlinx.serialization.Serializable

@Serializable
data class GetCategoriesResponse(
    val categories: Map<Int, CategoryDto>
)
