/*
 * Abstract interactor taking a list of media ids with one inFavorites flag and returning a
 * Boolean.
 */
package com.melnelix.domain.usecases

import com.melnelix.domain.Interactor

abstract class UpdateMediaInFavoritesUseCase : Interactor<UpdateMediaInFavoritesUseCase.Params, Boolean>() {
    data class Params(
        val mediaIds: List<Int>,
        val inFavorites: Boolean,
    )
}
