/*
 * Renders a category list item by handing it straight to CategoryBanner.
 */
package com.melnelix.ui.category.view

import androidx.compose.runtime.Composable
import com.melnelix.data.models.Category

/**
 * Category banner list item.
 */
@Composable
fun CategoryBannerItem(category: Category) {
    CategoryBanner(category)
}
