package com.melnelix.data.repositories

/**
 * The response of an SSO link request
 *
 * @property [success] indicates if the request was successful
 * @property [ssoLink] if successful, contains the SSO link
 * @property [reasonForFailure] if the request was unsuccessful, contains the failure reason
 */
data class IdpResponse(
    val success: Boolean = false,
    val ssoLink: String,
    val reasonForFailure: String = ""
)
