/*
 * Signs out by replacing the session's user list with an empty one, and the Boolean result reports
 * whether that happened.
 */
package com.melnelix.domain.impl.usecases

import com.melnelix.data.repositories.SessionRepository
import com.melnelix.data.repositories.isSignedIn
import com.melnelix.domain.usecases.SignOutUseCase

import javax.inject.Inject

class SignOutUseCaseImpl @Inject constructor(
    private val sessionRepository: SessionRepository
) : SignOutUseCase() {
    override suspend fun doWork(params: Unit): Boolean {
        with(sessionRepository) {
            // If isSignedIn is already false, nothing is written and false is returned, so callers
            // can tell a no-op from a real sign-out.
            return if (!isSignedIn) false
            else {
                setSessionUsers(emptyList())
                true
            }
        }
    }
}
