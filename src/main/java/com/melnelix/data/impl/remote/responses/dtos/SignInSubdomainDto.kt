/*
 * Deserializes a sign-in subdomain response, reading the JSON key account_company into company; no
 * field has a default, so each key is required.
 */
package com.melnelix.data.impl.remote.responses.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SignInSubdomainDto(
    val subdomain: String,
    @SerialName("account_company")
    val company: String,
    val viewer: Int
)
