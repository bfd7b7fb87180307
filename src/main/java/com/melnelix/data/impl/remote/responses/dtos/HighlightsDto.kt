/*
 * Serializable value carrying a highlight's title and tags, exposed to callers through the
 * Highlights interface.
 */
package com.melnelix.data.impl.remote.responses.dtos

import com.melnelix.data.models.Highlights
import kotlinx.serialization.Serializable

@Serializable
data class HighlightsDto(
    override val title: String,
    override val tags: String
) : Highlights
