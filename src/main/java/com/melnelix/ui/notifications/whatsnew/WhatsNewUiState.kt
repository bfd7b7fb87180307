/*
 * Holds the What's New screen state: filter menu visibility, the chosen filter, and the new
 * categories and media, which start empty.
 */
package com.melnelix.ui.notifications.whatsnew

import com.melnelix.data.models.Category
import com.melnelix.data.models.Media
import com.melnelix.ui.notifications.list.NotificationDropMenuItem

data class WhatsNewUiState(
    val isFilterMenuOpen: Boolean = false,
    val selectedFilter: NotificationDropMenuItem = NotificationDropMenuItem.WhatsNew,
    val newCategories: List<Category> = emptyList(),
    val newMedias: List<Media> = emptyList(),
)
