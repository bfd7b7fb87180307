/*
 * Holds an email's fields, with an attachment name and URI, as a serializable request body.
 */
package com.melnelix.data.impl.remote.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only filename is renamed, serialized as fileName.
 */
@Serializable
data class PostEmailRequest(
    val body: String,
    val from: String,
    val subject: String,
    val to: String,
    @SerialName("fileName") val filename: String,
    val uri: String
)
