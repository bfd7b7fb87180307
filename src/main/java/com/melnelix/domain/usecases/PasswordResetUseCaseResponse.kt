/*
 * Result of a password reset. reasonForFailure may be omitted when the reset succeeds.
 */
package com.melnelix.domain.usecases

data class PasswordResetUseCaseResponse(
    val success: Boolean,
    val reasonForFailure: String = ""
)
