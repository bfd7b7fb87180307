/*
 * Posts a user through the repository and, only when the post reports success, fetches that same
 * user again by its account id.
 */
package com.melnelix.domain.impl.usecases

import com.melnelix.data.repositories.UserRepository
import com.melnelix.domain.usecases.PostUserUseCase
import javax.inject.Inject

class PostUserUseCaseImpl @Inject constructor(
    private val userRepository: UserRepository
) : PostUserUseCase() {
    override suspend fun doWork(params: Params) {
        val posted = userRepository.postUser(params.user)
        if (!posted) return
        userRepository.fetchUser(params.user.accountId)
    }
}
