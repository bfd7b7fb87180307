package com.melnelix.data.repositories

/**
 * Performs authentication operations with an account.
 */
interface AuthenticationRepository {
    /**
     * Authenticates a user with the given [username] and [password].
     *
     * @param username the username of the user
     * @param password the password of the user
     * @return an [AuthenticationResponse] object containing information on the authentication result
     */
    suspend fun authenticate(
        username: String,
        password: String
    ): AuthenticationResponse

    /**
     * Authenticates a user using SSO with the given [token].
     *
     * @param token the SSO token
     * @return an [AuthenticationResponse] object containing information on the authentication result
     */
    suspend fun authenticateSsoToken(
        token: String
    ): AuthenticationResponse

    /**
     * Resets the password of the user with the given [username].
     *
     * @param username the username of the user
     * @return a [PasswordResetResponse] object containing information on the reset result
     */
    suspend fun resetPassword(
        username: String
    ): PasswordResetResponse
}
