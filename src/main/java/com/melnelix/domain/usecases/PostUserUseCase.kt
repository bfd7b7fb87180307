package com.melnelix.domain.usecases

import com.melnelix.data.models.User
import com.melnelix.domain.Interactor

/**
 * Posts the edited user profile
 */
abstract class PostUserUseCase : Interactor<PostUserUseCase.Params, Unit>() {

    data class Params(val user: User)
}
