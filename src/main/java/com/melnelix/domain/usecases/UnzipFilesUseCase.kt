/*
 * Abstract interactor whose Params carry one Boolean flag and whose result is Unit.
 */
package com.melnelix.domain.usecases

import com.melnelix.domain.Interactor

abstract class UnzipFilesUseCase : Interactor<UnzipFilesUseCase.Params, Unit>() {
    data class Params(
        val files: Boolean
    )
}
