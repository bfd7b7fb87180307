/*
 * Decodes the access_token JSON field into a token that stays null when the field is absent.
 */
package com.melnelix.data.impl.remote.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PostUserResponse(
    @SerialName("access_token")
    val accessToken: String? = null
)
