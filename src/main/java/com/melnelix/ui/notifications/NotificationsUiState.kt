/*
 * Immutable screen state for the notification list, which defaults to empty.
 */
package com.melnelix.ui.notifications

data class NotificationsUiState(
    val notifications: List<Notification> = emptyList(),
)
