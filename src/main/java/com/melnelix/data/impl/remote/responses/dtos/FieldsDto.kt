package com.melnelix.data.impl.remote.responses.dtos

import com.melnelix.data.models.Fields
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON uses snake_case ids; only tags may be missing, defaulting to an empty list.
 */
@Serializable
data class FieldsDto(
    @SerialName("media_id")
    override val mediaID: List<String>,
    @SerialName("account_id")
    override val accountID: List<String>,
    override val title: List<String>,
    override val tags: List<String> = emptyList()
): Fields
