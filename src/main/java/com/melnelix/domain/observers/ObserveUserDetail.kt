/*
 * Interactor contract: a user id goes in, a nullable UserDetail comes out.
 */
package com.melnelix.domain.observers

import com.melnelix.domain.FlowInteractor
import com.melnelix.domain.models.UserDetail

abstract class ObserveUserDetail : FlowInteractor<ObserveUserDetail.Params, UserDetail?>() {
    data class Params(val userId: Int)
}
