package com.melnelix.data.repositories

import com.melnelix.data.models.SessionUser

/**
 * The response of an authentication attempt
 *
 * @property [success] indicates if the authentication attempt was successful
 * @property [userList] contains the user information if the authentication was successful
 * @property [reasonForFailure] if the authentication was unsuccessful this property contains the reason for the failure
 */
data class AuthenticationResponse(
    val success: Boolean = false,
    val userList: List<SessionUser>,
    val reasonForFailure: String = ""
)
