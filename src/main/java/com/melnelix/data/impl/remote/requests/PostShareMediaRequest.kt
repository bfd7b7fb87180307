package com.melnelix.data.impl.remote.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request body for sharing media, serialized as:
 *  {
 *      "guid": "<uuid>",
 *      "media_ids": [ ... ],
 *      "followup_count": <int>,
 *      "token_count": <int>,
 *      "privacy_setting": "PUBLIC",
 *      "pending": 0,
 *      "title": "",
 *      "group_id": -1
 *  }
 */
@Serializable
data class PostShareMediaRequest(
    @SerialName("guid")
    val uuid: String,
    @SerialName("media_ids")
    val mediaIds: List<Int>,
    @SerialName("followup_count")
    val followupCount: Int,
    @SerialName("token_count")
    val tokenCount: Int,
    @SerialName("privacy_setting")
    val privacySetting: String = "PUBLIC",
    val pending: Int = 0,
    val title: String = "",
    val group_id: Int = -1
)
