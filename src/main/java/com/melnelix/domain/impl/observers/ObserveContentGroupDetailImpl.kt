/*
 * Builds a live detail view of one content group: it watches the group by id and, for each emitted
 * group, combines its top categories' details and its collections' details into one object. The
 * depth parameters limit recursion, because each child observer is asked for one level less, and a
 * depth of zero or below skips that branch. Whenever the group or a child list emits again, the
 * earlier inner collection is cancelled, so only the latest state flows out.
 */
package com.melnelix.domain.impl.observers

import com.melnelix.data.models.ContentGroup
import com.melnelix.data.repositories.CategoryRepository
import com.melnelix.data.repositories.CollectionRepository
import com.melnelix.data.repositories.ContentGroupRepository
import com.melnelix.data.repositories.getTopCategoriesFlow
import com.melnelix.domain.models.CategoryDetail
import com.melnelix.domain.models.CollectionDetail
import com.melnelix.domain.models.ContentGroupDetail
import com.melnelix.domain.observers.ObserveCategoryDetail
import com.melnelix.domain.observers.ObserveCollectionDetail
import com.melnelix.domain.observers.ObserveContentGroupDetail
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

class ObserveContentGroupDetailImpl @Inject constructor(
    private val contentGroupRepository: ContentGroupRepository,
    private val categoryRepository: CategoryRepository,
    private val observeCategoryDetail: ObserveCategoryDetail,
    private val collectionRepository: CollectionRepository,
    private val observeCollectionDetail: ObserveCollectionDetail,
) : ObserveContentGroupDetail() {
    /**
     * Ids of zero or below emit a single null without querying the repository; for example,
     * contentGroupId 0 yields flowOf(null).
     */
    override fun createFlow(params: Params): Flow<ContentGroupDetail?> =
        if (params.contentGroupId > 0) {
            val contentGroupFlow = contentGroupRepository.getContentGroupFlow(params.contentGroupId)
            // channelFlow allows send to be called from inside the nested collectLatest, which
            // cancels the old group's detail flow as soon as a new group value arrives.
            channelFlow {
                contentGroupFlow.collectLatest { group ->
                    if (group != null) {
                        getContentGroupDetailFlow(
                            contentGroup = group,
                            categoryDepth = params.categoryDepth,
                            collectionDepth = params.collectionDepth,
                        ).collectLatest { send(it) }
                    } else {
                        // When the group is missing, null is emitted and details for the previous
                        // group stop.
                        send(null)
                    }
                }
            }
        } else {
            flowOf(null)
        }

    /**
     * combine emits nothing until both branches have emitted once, then re-emits whenever either
     * branch changes.
     */
    private fun getContentGroupDetailFlow(
        contentGroup: ContentGroup,
        categoryDepth: Int,
        collectionDepth: Int,
    ): Flow<ContentGroupDetail?> = combine(
        if (categoryDepth > 0) {
            categoryRepository.getTopCategoriesFlow(contentGroup.id).flatMapLatest { categories ->
                val flows = categories.map {
                    // Each category is observed one level shallower, so categoryDepth 2 asks for
                    // depth 1.
                    observeCategoryDetail.invoke(
                        ObserveCategoryDetail.Params(it.id, categoryDepth - 1, 0)
                    )
                }
                // combine over an empty list completes without emitting and would stall the outer
                // combine, so an empty list is emitted directly.
                if (flows.isNotEmpty()) combine(flows) { it.toList() } else flowOf(emptyList())
            }
        } else {
            flowOf(null)
        },
        if (collectionDepth > 0) {
            // With collectionDepth 1, each collection detail is requested at depth 0.
            collectionRepository.getCollectionsForContentGroupFlow(contentGroup.id).flatMapLatest {
                val flows = it.map { collection ->
                    observeCollectionDetail.invoke(
                        ObserveCollectionDetail.Params(
                            collectionId = collection.id,
                            depth = collectionDepth - 1,
                        )
                    )
                }
                if (flows.isNotEmpty()) combine(flows) { it.toList() } else flowOf(emptyList())
            }
        } else {
            flowOf(null)
        },
    ) { categoryDetails, collectionDetails ->
        // Missing child details are dropped; a skipped depth leaves the list null
        object : ContentGroupDetail, ContentGroup by contentGroup {
            override val categories: List<CategoryDetail>? = categoryDetails?.filterNotNull()
            override val collections: List<CollectionDetail>? = collectionDetails?.filterNotNull()
        }
    }
}
