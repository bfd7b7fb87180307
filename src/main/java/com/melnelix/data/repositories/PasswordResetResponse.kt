/*
 * Password reset outcome; building it with no arguments gives success = false.
 */
package com.melnelix.data.repositories

data class PasswordResetResponse(
    val success: Boolean = false,
    val reasonForFailure: String = ""
)
