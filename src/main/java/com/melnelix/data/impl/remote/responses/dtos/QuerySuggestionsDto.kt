/*
 * Deserializes a query-suggestion response with kotlinx.serialization and exposes it through the
 * QuerySuggestions interface, so callers use the DTO itself without a mapping step.
 */
package com.melnelix.data.impl.remote.responses.dtos

import com.melnelix.data.models.QuerySuggestions
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Snake_case JSON keys are mapped by SerialName; the other properties must match their keys as
 * named.
 */
@Serializable
data class QuerySuggestionsDto(
    override val found: String,
    override val start: Long,
    override val hit: List<HitDto>,
    @SerialName("tag_hits")
    override val tagHits: List<String>,
    @SerialName("title_hits")
    override val titleHits: List<String>,
    @SerialName("title_and_category_name")
    override val titleAndCategoryName: List<List<String>>,
) : QuerySuggestions
