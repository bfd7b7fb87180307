/*
 * Declares the sign-in interactor, which returns a SignInUseCaseResponse.
 */
package com.melnelix.domain.usecases

import com.melnelix.domain.Interactor

/**
 * Sign in
 */
abstract class SignInUseCase : Interactor<SignInUseCase.Params, SignInUseCaseResponse>() {

    /**
     * Every field has a default, so callers may set only some of them.
     */
    data class Params(val username: String = "", val password: String = "", val plainToken: String? = null)

}
