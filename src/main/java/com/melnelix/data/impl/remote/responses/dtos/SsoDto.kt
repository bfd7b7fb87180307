/*
 * Decodes one SSO entry from JSON, reading the integer account id from key account_id.
 */
package com.melnelix.data.impl.remote.responses.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SsoDto(
    val subdomain: String,
    val url: String,
    @SerialName("account_id")
    val accountId: Int
)
