package com.melnelix.data.impl.remote.responses.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys match those sent by UserService.postUser; company, position and bio may be null.
 */
@Serializable
data class UserDto(
    val id: Int,
    @SerialName("first_name")
    val firstName: String,
    @SerialName("last_name")
    val lastName: String,
    @SerialName("phone_number")
    val phoneNumber: String,
    val email: String,
    val company: String?,
    val position: String?,
    val bio: String?
)
