/*
 * Abstract FlowInteractor contract taking only a media id and producing a nullable MediaDetail.
 */
package com.melnelix.domain.observers

import com.melnelix.domain.FlowInteractor
import com.melnelix.domain.models.MediaDetail

abstract class ObserveMediaDetail : FlowInteractor<ObserveMediaDetail.Params, MediaDetail?>() {
    data class Params(val mediaId: Int)
}
