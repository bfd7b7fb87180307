/*
 * Gives the notifications screen its state as a StateFlow and passes read and seen actions on to
 * the repositories. Repository notifications drop nulls, are converted and sorted by
 * toNotifications, and are then wrapped in NotificationsUiState. Both actions run in
 * viewModelScope, so they are cancelled when the ViewModel is cleared.
 */
package com.melnelix.ui.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnelix.data.repositories.MediaRepository
import com.melnelix.data.repositories.NotificationRepository
import com.melnelix.data.repositories.SessionRepository
import com.melnelix.data.repositories.selectedSessionUser
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    private val notificationRepository: NotificationRepository,
    private val mediaRepository: MediaRepository,
    private val sessionRepository: SessionRepository,
) : ViewModel() {
    /**
     * Null emissions are skipped, so the previous list stays shown. Collection stops five seconds
     * after the last subscriber leaves.
     */
    val uiState: StateFlow<NotificationsUiState> = notificationRepository
        .notificationsFlow
        .filterNotNull()
        .map { NotificationsUiState(notifications = it.toNotifications()) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = NotificationsUiState()
        )

    fun markNotificationAsRead(notification: Notification) {
        viewModelScope.launch {
            // If no session user is selected, nothing is marked and no error is raised.
            sessionRepository.selectedSessionUser?.let {
                notificationRepository.markNotificationAsViewed(notification.id, it)
            }
        }
    }

    fun markNewMediasAsRead(mediaIds: List<Int>) {
        viewModelScope.launch {
            // Unlike marking a notification, this needs no session user.
            mediaRepository.markAsSeen(mediaIds)
        }
    }
}
