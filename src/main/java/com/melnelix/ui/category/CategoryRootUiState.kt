/*
 * Immutable state for the category root screen: how content is shown, the media id list and its
 * selected subset, the current category id with a cached copy, and a fallback background.
 */
package com.melnelix.ui.category

import com.melnelix.data.models.Category
import com.melnelix.data.models.FileRecord
import com.melnelix.ui.common.components.content.ContentViewMode

data class CategoryRootUiState(
    val contentViewMode: ContentViewMode = ContentViewMode.Ribbon,
    val mediaIds: List<Int> = emptyList(),
    // Manage selection state
    val selectedMediaIds: Set<Int> = emptySet(),
    // Manage last viewed category
    val selectingCategoryId: Int = 0,
    val cachedCategory: Category? = null,
    val defaultBackgroundImage: FileRecord? = null,
)
