package com.melnelix.domain.usecases

/**
 * Response to SignInUseCase requests
 * @property success if the sign in was successful
 * @property reasonForFailure if not successful, this is the reason
 */
data class SignInUseCaseResponse(
    val success: Boolean,
    val reasonForFailure: String = ""
)
