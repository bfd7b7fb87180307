/*
 * Abstract interactor: a username goes in, a PasswordResetUseCaseResponse comes out.
 */
package com.melnelix.domain.usecases

import com.melnelix.domain.Interactor

/**
 * Requests a password reset
 */
abstract class PasswordResetUseCase : Interactor<PasswordResetUseCase.Params, PasswordResetUseCaseResponse>() {

    data class Params(val username: String)
}
