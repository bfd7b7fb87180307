/*
 * Abstract FlowInteractor contract from a content group id to a nullable ContentGroupDetail.
 */
package com.melnelix.domain.observers

import com.melnelix.domain.FlowInteractor
import com.melnelix.domain.models.ContentGroupDetail

abstract class ObserveContentGroupDetail : FlowInteractor<ObserveContentGroupDetail.Params, ContentGroupDetail?>() {
    /**
     * Both depth values default to zero when omitted.
     */
    data class Params(
        val contentGroupId: Int,
        val categoryDepth: Int = 0,
        val collectionDepth: Int = 0,
    )
}
