/*
 * Decoded share-media response carrying only the returned url string.
 */
package com.melnelix.data.impl.remote.responses

import kotlinx.serialization.Serializable

@Serializable
data class PostShareMediaResponse(
    val url: String,
)
