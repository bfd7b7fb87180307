/*
 * Abstract FlowInteractor contract from a category id and depth settings to a nullable
 * CategoryDetail.
 */
package com.melnelix.domain.observers

import com.melnelix.data.models.Category
import com.melnelix.domain.FlowInteractor
import com.melnelix.domain.models.CategoryDetail
import kotlinx.coroutines.flow.Flow

abstract class ObserveCategoryDetail : FlowInteractor<ObserveCategoryDetail.Params, CategoryDetail?>() {
    /**
     * observeParentDepth defaults to whatever depth is passed, so Params(5, 2) gives a parent
     * depth of 2.
     */
    data class Params(
        val categoryId: Int,
        val depth: Int = 0,
        val observeParentDepth: Int = depth,
        val overrideParentCategoryFlow: Flow<Category>? = null,
    )
}
