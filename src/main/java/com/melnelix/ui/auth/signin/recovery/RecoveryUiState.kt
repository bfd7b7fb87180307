/*
 * Holds the recovery screen's username, loading flag, reset success flag and failure message.
 */
package com.melnelix.ui.auth.signin.recovery

data class RecoveryUiState(
    val username: String = "",
    val loading: Boolean = false,
    val passwordResetComplete: Boolean = false,
    val passwordResetFailed: String = ""
)
