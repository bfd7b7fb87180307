/*
 * Serializable response that maps string keys to ThemeDto entries.
 */
package com.melnelix.data.impl.remote.services

import com.melnelix.data.impl.remote.responses.dtos.ThemeDto
import kotlinx.serialization.Serializable

@Serializable
data class GetThemeResponse(
    val themes: HashMap<String, ThemeDto>
)
