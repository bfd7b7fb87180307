/*
 * Decodes one SSO configuration entry: the account's id and name, plus a url.
 */
package com.melnelix.data.impl.remote.responses.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SsoConfigurationDto(
    @SerialName("account_id")
    val accountID: Long,
    @SerialName("account_name")
    val accountName: String,
    val url: String
)
