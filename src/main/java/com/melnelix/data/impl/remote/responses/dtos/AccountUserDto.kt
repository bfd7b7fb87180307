/*
 * Pairs a user id with an account id, decoded from JSON.
 */
package com.melnelix.data.impl.remote.responses.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so both keys are required when decoding.
 */
@Serializable
data class AccountUserDto(
    @SerialName("users_id")
    val id: Int,
    @SerialName("account_id")
    val accountId: Int
)
