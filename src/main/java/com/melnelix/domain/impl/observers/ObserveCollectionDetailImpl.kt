/*
 * Builds a live CollectionDetail for one collection id by nesting flows. It follows the
 * collection, and for each value it combines the flows of that collection's categories and medias
 * into one detail object. Category details recurse through ObserveCategoryDetail with the depth
 * lowered by one, which limits how deep the nesting goes. When the collection, its category list
 * or its media list changes, the inner flows built for the old value are cancelled and rebuilt.
 */
package com.melnelix.domain.impl.observers

import com.melnelix.data.models.Collection
import com.melnelix.data.repositories.CategoryRepository
import com.melnelix.data.repositories.CollectionRepository
import com.melnelix.data.repositories.MediaRepository
import com.melnelix.domain.models.CategoryDetail
import com.melnelix.domain.models.CollectionDetail
import com.melnelix.domain.models.MediaDetail
import com.melnelix.domain.observers.ObserveCategoryDetail
import com.melnelix.domain.observers.ObserveCollectionDetail
import com.melnelix.domain.observers.ObserveMediaDetail
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

/**
 * Emits the collection with, from depth 1 on, its categories (observed one level shallower) and
 * medias.
 */
class ObserveCollectionDetailImpl @Inject constructor(
    private val collectionRepository: CollectionRepository,
    private val categoryRepository: CategoryRepository,
    private val observeCategoryDetail: ObserveCategoryDetail,
    private val mediaRepository: MediaRepository,
    private val observeMediaDetail: ObserveMediaDetail,
) : ObserveCollectionDetail() {

    override fun createFlow(params: Params): Flow<CollectionDetail?> {
        val collectionFlow = collectionRepository.getCollectionFlow(params.collectionId)
        // channelFlow lets send run from inside the nested collectLatest; collectLatest cancels
        // the previous detail flow when the collection emits again.
        return channelFlow {
            // A missing collection emits null instead of ending the flow.
            collectionFlow.collectLatest { collection ->
                if (collection != null) getCollectionDetailFlow(collection, params.depth).collectLatest { send(it) }
                else send(null)
            }
        }
    }

    private fun getCollectionDetailFlow(
        collection: Collection,
        depth: Int,
    ): Flow<CollectionDetail> {
        // e.g. depth 2 observes each category at depth 1, while medias are observed with their id
        // alone at any depth above 0.
        val categories: Flow<List<CategoryDetail?>?> = if (depth > 0) {
            categoryRepository.getCollectionCategoriesFlow(collection.id).flatMapLatest { categories ->
                if (categories.isNotEmpty()) {
                    // combine waits until every category flow has emitted once, so nothing is sent
                    // before all category details exist.
                    combine(categories.map { observeCategoryDetail(ObserveCategoryDetail.Params(it.id, depth - 1, 0)) }) {
                        it.toList()
                    }
                } else {
                    // combine over an empty list of flows never emits, which would block the outer
                    // combine, so an empty list is emitted directly.
                    flowOf(listOf())
                }
            }
        } else flowOf(null)

        val medias: Flow<List<MediaDetail?>?> = if (depth > 0) {
            mediaRepository.getCollectionMediasFlow(collection.id).flatMapLatest { medias ->
                if (medias.isNotEmpty()) {
                    combine(medias.map { observeMediaDetail(ObserveMediaDetail.Params(it.id)) }) { it.toList() }
                } else {
                    flowOf(listOf())
                }
            }
        } else flowOf(null)

        // Emits only after both flows have emitted; the object passes every Collection member
        // through to the collection current at that time.
        return combine(categories, medias) { categories, medias ->
            object : CollectionDetail, Collection by collection {
                // Missing details are dropped; below depth 1 both lists stay null.
                override val categories = categories?.filterNotNull()
                override val medias = medias?.filterNotNull()
            }
        }
    }
}
