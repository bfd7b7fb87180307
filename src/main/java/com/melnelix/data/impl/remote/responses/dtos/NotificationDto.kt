/*
 * Holds one notification decoded from a remote JSON response, with @SerialName mapping snake_case
 * keys such as sent_on to camelCase properties.
 */
package com.melnelix.data.impl.remote.responses.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If dark_message or dark_url is absent, it decodes as an empty string, and an absent viewed
 * decodes as null; the other properties have no defaults.
 */
@Serializable
data class NotificationDto(
    val id: Int,
    val message: String,
    @SerialName("dark_message") val darkMessage: String? = "",
    val subject: String,
    val url: String?,
    @SerialName("dark_url") val darkUrl: String? = "",
    @SerialName("sent_on") val sentOn: String,
    @SerialName("created_on") val createdOn: String,
    val viewed: Int? = null,
    @SerialName("author_id") val authorId: Int
)
