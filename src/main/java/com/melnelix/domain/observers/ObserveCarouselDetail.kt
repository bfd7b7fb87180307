/*
 * Abstract FlowInteractor contract taking a carousel id and two depth values, producing a nullable
 * Carousel.
 */
package com.melnelix.domain.observers

import com.melnelix.data.models.Carousel
import com.melnelix.domain.FlowInteractor

abstract class ObserveCarouselDetail : FlowInteractor<ObserveCarouselDetail.Params, Carousel?>() {
    data class Params(
        val carouselId: Int,
        val observeCategoryDepth: Int,
        val observeCollectionDepth: Int,
    )
}
