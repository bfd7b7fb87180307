/*
 * Abstract FlowInteractor contract from a UUID collection id and a depth, zero by default, to a
 * nullable CollectionDetail.
 */
package com.melnelix.domain.observers

import com.melnelix.domain.FlowInteractor
import com.melnelix.domain.models.CollectionDetail
import java.util.UUID

abstract class ObserveCollectionDetail : FlowInteractor<ObserveCollectionDetail.Params, CollectionDetail?>() {
    data class Params(
        val collectionId: UUID,
        val depth: Int = 0,
    )
}
