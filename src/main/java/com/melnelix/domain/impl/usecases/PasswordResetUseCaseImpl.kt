/*
 * Asks the authentication repository to reset the password for a username on the injected
 * dispatcher, then wraps its success flag and failure reason in a use-case response.
 */
package com.melnelix.domain.impl.usecases

import com.melnelix.data.repositories.AuthenticationRepository
import com.melnelix.domain.usecases.PasswordResetUseCase
import com.melnelix.domain.usecases.PasswordResetUseCaseResponse
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class PasswordResetUseCaseImpl @Inject constructor(
    private val authenticationRepository: AuthenticationRepository,
    private val ioDispatcher: CoroutineDispatcher
) : PasswordResetUseCase() {
    override suspend fun doWork(params: Params): PasswordResetUseCaseResponse {
        return withContext(ioDispatcher) {
            val passwordResetResponse = authenticationRepository.resetPassword(params.username)
            if (!passwordResetResponse.success) {
                PasswordResetUseCaseResponse(passwordResetResponse.success, passwordResetResponse.reasonForFailure)
            } else {
                // On success the reason is replaced by an empty string, so callers get no reason
                // text for a successful reset.
                PasswordResetUseCaseResponse(passwordResetResponse.success, "")
            }
        }
    }
}
