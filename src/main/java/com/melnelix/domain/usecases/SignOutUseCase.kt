package com.melnelix.domain.usecases

import com.melnelix.domain.Interactor

/**
 * Sign out
 */
abstract class SignOutUseCase : Interactor<Unit, Boolean>()
