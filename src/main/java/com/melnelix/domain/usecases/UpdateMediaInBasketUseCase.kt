/*
 * Abstract interactor taking a list of media ids with one inBasket flag and returning a Boolean.
 */
package com.melnelix.domain.usecases

import com.melnelix.domain.Interactor

abstract class UpdateMediaInBasketUseCase : Interactor<UpdateMediaInBasketUseCase.Params, Boolean>() {
    data class Params(
        val mediaIds: List<Int>,
        val inBasket: Boolean
    )
}
