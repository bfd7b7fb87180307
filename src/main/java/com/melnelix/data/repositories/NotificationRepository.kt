/*
 * Declares the notification data contract: two observable notification lists, a fetch across
 * several session users, and marking one notification viewed for a session user.
 */
package com.melnelix.data.repositories

import com.melnelix.data.models.Notification
import com.melnelix.data.models.SessionUser
import kotlinx.coroutines.flow.Flow

interface NotificationRepository {

    val notificationsFlow: Flow<List<Notification>>

    val unreadNotificationsFlow: Flow<List<Notification>>

    suspend fun fetchNotifications(sessionUsers: Iterable<SessionUser>): List<Notification>

    suspend fun markNotificationAsViewed(notification: Int, sessionUser: SessionUser)
}
