/*
 * Extends a category carousel action with the category it refers to.
 */
package com.melnelix.domain.models

import com.melnelix.data.models.CarouselAction
import com.melnelix.data.models.Category

interface CarouselCategoryActionDetail : CarouselAction.Category {
    val category: Category
}
