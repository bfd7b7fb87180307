/*
 * Screen state for the category view, where the category defaults to null.
 */
package com.melnelix.ui.category.view

import com.melnelix.data.models.Category

data class CategoryViewUiState(val category: Category? = null)
