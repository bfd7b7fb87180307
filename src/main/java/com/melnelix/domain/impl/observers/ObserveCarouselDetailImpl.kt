/*
 * Keeps a live view of one carousel whose primary and secondary actions carry category, media or
 * collection details. The repository's carousel flow is followed. For each carousel it emits, the
 * flows for its two actions are combined into a delegating Carousel that replaces only those two
 * properties. Details come from the three injected observers, which get the depth values in
 * Params. A carousel id of zero or below, or a null carousel, yields null.
 */
package com.melnelix.domain.impl.observers

import com.melnelix.data.models.Carousel
import com.melnelix.data.models.CarouselAction
import com.melnelix.data.repositories.CarouselRepository
import com.melnelix.domain.models.CarouselCategoryActionDetail
import com.melnelix.domain.models.CarouselCollectionActionDetail
import com.melnelix.domain.models.CarouselMediaActionDetail
import com.melnelix.domain.models.CategoryDetail
import com.melnelix.domain.models.MediaDetail
import com.melnelix.domain.observers.ObserveCarouselDetail
import com.melnelix.domain.observers.ObserveCategoryDetail
import com.melnelix.domain.observers.ObserveCollectionDetail
import com.melnelix.domain.observers.ObserveMediaDetail
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class ObserveCarouselDetailImpl @Inject constructor(
    private val carouselRepository: CarouselRepository,
    private val observeCategoryDetail: ObserveCategoryDetail,
    private val observeMediaDetail: ObserveMediaDetail,
    private val observeCollectionDetail: ObserveCollectionDetail,
) : ObserveCarouselDetail() {

    /**
     * With a carouselId of 0 or below the repository is never queried and a single null is
     * emitted.
     */
    override fun createFlow(params: Params): Flow<Carousel?> =
        if (params.carouselId > 0) {
            val carouselFlow = carouselRepository.getCarouselFlow(params.carouselId)
            // Each new carousel cancels the detail collection of the previous one
            channelFlow {
                // channelFlow is used because send runs inside collectLatest's child coroutines,
                // and a plain flow builder does not allow emitting from another coroutine.
                carouselFlow.collectLatest { carousel ->
                    if (carousel != null) getCarouselFlow(params, carousel).collectLatest { send(it) }
                    else send(null)
                }
            }
        }
        else flowOf(null)

    fun getCarouselFlow(
        params: Params,
        carousel: Carousel,
    ): Flow<Carousel> {
        // A missing action becomes flowOf(null), so combine still has two sources and the carousel
        // is not held back waiting for it.
        val primaryFlow = carousel.primaryAction?.let { getDetailFlow(it, params) } ?: flowOf(null)
        val secondaryFlow = carousel.secondaryAction?.let { getDetailFlow(it, params) } ?: flowOf(null)
        // combine emits only once both flows have emitted at least once, then again on every
        // change of either, so a detail flow that never emits holds back the whole carousel.
        return combine(
            primaryFlow,
            secondaryFlow,
        ) { primaryAction, secondaryAction ->
            object : Carousel by carousel {
                override val primaryAction = primaryAction
                override val secondaryAction = secondaryAction
            }
        }
    }

    /**
     * An action of any type other than these three is passed through unchanged as a one-value
     * flow.
     */
    private fun getDetailFlow(
        carouselAction: CarouselAction,
        params: Params,
    ) = when (carouselAction) {
        is CarouselAction.Category -> getCarouselCategoryActionDetailFlow(carouselAction, params.observeCategoryDepth)
        is CarouselAction.Media -> getCarouselMediaActionDetailFlow(carouselAction)
        is CarouselAction.Collection -> getCarouselCollectionActionDetailFlow(
            carouselAction,
            params.observeCollectionDepth
        )

        else -> flowOf(carouselAction)
    }

    private fun getCarouselCategoryActionDetailFlow(
        carouselCategoryAction: CarouselAction.Category,
        observeCategoryDepth: Int,
    ): Flow<CarouselCategoryActionDetail?> {
        val categoryParams = ObserveCategoryDetail.Params(carouselCategoryAction.categoryId, observeCategoryDepth, 0)
        // When the category observes to null, the action itself becomes null in the combined
        // carousel.
        return observeCategoryDetail(categoryParams).map { category ->
            if (category == null) null
            else object : CarouselCategoryActionDetail, CarouselAction.Category by carouselCategoryAction {
                override val category: CategoryDetail = category
            }
        }
    }

    private fun getCarouselMediaActionDetailFlow(carouselMediaAction: CarouselAction.Media): Flow<CarouselMediaActionDetail?> {
        val mediaParams = ObserveMediaDetail.Params(carouselMediaAction.mediaId)
        // As with categories, a null media turns the whole action into null.
        return observeMediaDetail(mediaParams).map { media ->
            if (media == null) null
            else object : CarouselMediaActionDetail, CarouselAction.Media by carouselMediaAction {
                override val media: MediaDetail = media
            }
        }
    }

    private fun getCarouselCollectionActionDetailFlow(
        carouselCollectionAction: CarouselAction.Collection,
        observeCollectionDepth: Int,
    ): Flow<CarouselCollectionActionDetail> {
        val collectionParams = ObserveCollectionDetail.Params(carouselCollectionAction.collectionId, observeCollectionDepth)
        // The emitted collection value is not read: each emission yields a detail whose collection
        // is the requested id, so this flow never emits null.
        return observeCollectionDetail(collectionParams).map {
            object : CarouselCollectionActionDetail, CarouselAction.Collection by carouselCollectionAction {
                override val collection = collectionParams.collectionId
            }
        }
    }
}
