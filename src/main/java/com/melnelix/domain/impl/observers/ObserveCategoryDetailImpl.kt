/*
 * Builds a live CategoryDetail for a category id by merging repository flows: the category itself,
 * its parent, its subcategories down to a requested depth, and the details of its medias.
 * createFlow restarts the whole detail whenever the category emits again. getCategoryDetailFlow
 * goes up through createFlow for the parent and down through itself for subcategories. Ids of zero
 * or below give a single null.
 */
package com.melnelix.domain.impl.observers

import com.melnelix.data.models.Category
import com.melnelix.data.repositories.CategoryRepository
import com.melnelix.data.repositories.MediaRepository
import com.melnelix.data.repositories.getSubCategoriesFlow
import com.melnelix.domain.models.CategoryDetail
import com.melnelix.domain.models.MediaDetail
import com.melnelix.domain.observers.ObserveCategoryDetail
import com.melnelix.domain.observers.ObserveMediaDetail
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

class ObserveCategoryDetailImpl @Inject constructor(
    private val categoryRepository: CategoryRepository,
    private val mediaRepository: MediaRepository,
    private val observeMediaDetail: ObserveMediaDetail,
) : ObserveCategoryDetail() {

    override fun createFlow(params: ObserveCategoryDetail.Params): Flow<CategoryDetail?> {
        val categoryId = params.categoryId
        return if (categoryId > 0){
            categoryRepository.getCategoryFlow(params.categoryId).let { categoryFlow ->
                channelFlow {
                    // collectLatest cancels the running detail collection when the category
                    // changes, so details built from an old category value are not sent.
                    categoryFlow.collectLatest { category ->
                        if (category != null) {
                            getCategoryDetailFlow(
                                category = category,
                                depth = params.depth,
                                observeParentDepth = params.observeParentDepth,
                                overrideParentCategoryFlow = params.overrideParentCategoryFlow,
                            ).collectLatest {
                                send(it)
                            }
                        } else {
                            // A missing category emits null and the flow keeps waiting for the
                            // category to reappear.
                            send(null)
                        }
                    }
                }
            }
        } else {
            flowOf(null)
        }
    }

    private fun getCategoryDetailFlow(
        category: Category,
        depth: Int,
        observeParentDepth: Int = depth,
        overrideParentCategoryFlow : Flow<Category?>? = null
    ): Flow<CategoryDetail> {

        // A caller-supplied parent flow replaces the recursive parent lookup. A parentCategoryId
        // of zero or below means no parent.
        val parentCategoryFlow = overrideParentCategoryFlow
            ?:
            if (category.parentCategoryId > 0) createFlow(ObserveCategoryDetail.Params(category.parentCategoryId, observeParentDepth))
            else flowOf(null)

        // With depth 2, each subcategory becomes a detail built with depth 1, which lists its own
        // children as plain categories. Depth 0 or below gives null.
        val subCategories = when {
            depth == 1 -> categoryRepository.getSubCategoriesFlow(category.id)
            depth > 1 -> categoryRepository.getSubCategoriesFlow(category.id).flatMapLatest { subCategories ->
                if (subCategories.isNotEmpty()) {
                    // Children pass 0 as observeParentDepth, so the parent each child observes is
                    // built with depth 0.
                    combine(subCategories.map { subCategory -> getCategoryDetailFlow(subCategory, depth-1,0) }) { list ->
                        list.toList()
                    }
                } else {
                    // Combining an empty list of flows would never emit, which would stall the
                    // final combine, so an explicit empty list is used.
                    flowOf(listOf())
                }
            }
            else -> flowOf(null)
        }

        val medias: Flow<List<MediaDetail?>?> = if (depth > 0) {
            mediaRepository.getCategoryMediasFlow(category.id).flatMapLatest { medias ->
                if (medias.isNotEmpty()) {
                    // The combined list emits only after every media detail flow has emitted at
                    // least once.
                    combine(medias.map { observeMediaDetail(ObserveMediaDetail.Params(it.id)) }) { array ->
                        array.toList()
                    }
                } else {
                    flowOf(listOf())
                }
            }
        }
        else flowOf(null)

        return combine(parentCategoryFlow, subCategories, medias) { parentCategory, subCategories, medias ->
            object : CategoryDetail, Category by category {
                override val parentCategory = parentCategory
                override val subCategories = subCategories
                // Media details that came back null are dropped.
                override val medias = medias?.filterNotNull()
            }
        }
    }

}
