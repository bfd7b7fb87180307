/*
 * Maps a JSON collection record's snake_case keys onto Kotlin properties so kotlinx.serialization
 * can decode it.
 */
package com.melnelix.data.impl.remote.responses.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only media, media_sort, categories and category_sort may be left out of the JSON, and they
 * decode to empty collections; every other key must be present, and description, author and
 * created_on may be null but not omitted.
 */
@Serializable
data class CollectionDto (
    @SerialName("account_id")
    val accountId: Int,
    @SerialName("group_ids")
    val contentGroupIds: List<Int>,
    @SerialName("guid")
    val uuid: String,
    @SerialName ("name")
    val name: String,
    @SerialName ("description")
    val description: String?,
    @SerialName ("author_id")
    val authorUserId: Int,
    @SerialName ("author")
    val authorName: String?,
    @SerialName ("created_on")
    val createdOn: String?,
    @SerialName ("media")
    val mediaIds: List<Int> = emptyList(),
    @SerialName ("media_sort")
    val mediaSort: Map<String, Int> = emptyMap(),
    @SerialName ("categories")
    val categoryIds: List<Int> = emptyList(),
    @SerialName ("category_sort")
    val categorySort: Map<String, Int> = emptyMap(),
    @SerialName ("deleted")
    val isDeleted: Boolean,
    @SerialName ("local")
    val isLocal: Boolean,
)
