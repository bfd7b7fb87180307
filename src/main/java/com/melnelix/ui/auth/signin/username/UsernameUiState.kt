/*
 * Holds the username form's text and loading flag, empty and false by default.
 */
package com.melnelix.ui.auth.signin.username

data class UsernameUiState(
    val username: String = "",
    val isLoading: Boolean = false,
)
