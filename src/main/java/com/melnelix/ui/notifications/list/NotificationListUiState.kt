/*
 * Immutable screen state where the filter menu starts closed and Notifications is selected.
 */
package com.melnelix.ui.notifications.list

data class NotificationListUiState(
    val isFilterMenuOpen: Boolean = false,
    val selectedFilter: NotificationDropMenuItem = NotificationDropMenuItem.Notifications,
)
