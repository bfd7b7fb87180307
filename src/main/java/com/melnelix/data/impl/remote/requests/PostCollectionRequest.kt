/*
 * Serializable request body for a collection, where every field has a default so callers can set
 * only the values they need.
 */
package com.melnelix.data.impl.remote.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys are property names as written, so group_id stays snake_case while SerialName renames the
 * two sort maps.
 */
@Serializable
data class PostCollectionRequest(
    val title: String? = null,
    val description: String? = null,
    val guid: String? = null,
    val group_id: Int? = null,
    val deleted: Boolean? = null,
    val local: Boolean? = null,
    val shared: Boolean? = null,
    val medias: List<Int> = ArrayList(),
    val categories: List<Int> = ArrayList(),
    @SerialName("category_sort")
    val categorySort: Map<String, Int> = emptyMap(),
    @SerialName("media_sort")
    val mediaSort: Map<String, Int> = emptyMap(),
)
