/*
 * Holds the category id the view model observes, 0 until set.
 */
package com.melnelix.ui.category.view

internal data class CategoryViewModelState(val categoryId: Int = 0)
