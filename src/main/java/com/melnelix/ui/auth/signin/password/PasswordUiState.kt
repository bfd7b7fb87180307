package com.melnelix.ui.auth.signin.password

/**
 * Represents the UI state for the password sign-in screen.
 *
 * @property password The current password entered by the user.
 * @property loading Indicates whether the password verification process is in progress.
 * @property signInComplete Indicates whether the sign-in process completed successfully.
 * @property signInFailedText if signInComplete = false,signInFailedText will contain a message describing the reason for failure.
 */
data class PasswordUiState(
    val password: String = "",
    val loading: Boolean = false,
    val signInComplete: Boolean = false,
    val signInFailedText: String = ""
)
