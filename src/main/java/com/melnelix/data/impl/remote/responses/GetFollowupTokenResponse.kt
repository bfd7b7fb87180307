/*
 * Models a decoded remote response holding two integer counts.
 */
package com.melnelix.data.impl.remote.responses

import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so both must be present in the JSON.
 */
@Serializable
data class GetFollowupTokenResponse(
    val followupCount: Int,
    val tokenCount: Int,
)
