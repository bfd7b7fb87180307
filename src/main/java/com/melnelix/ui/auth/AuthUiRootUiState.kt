/*
 * Immutable auth screen state: SSO link, loading flag and sign-in completion.
 */
package com.melnelix.ui.auth

data class AuthUiRootUiState(
    val ssoLink: String = "",
    val loading: Boolean = false,
    val signInComplete: Boolean = false
)
