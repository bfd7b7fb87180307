/*
 * Keeps locally stored notifications in step with a notification service for one or more session
 * users. Reads are flows taken from the DAO, so observers read the database, not the network.
 * Fetching asks the service once per user in parallel on the IO dispatcher, merges the results and
 * removes duplicates by id, stores them, then prunes old rows only if no request failed. Marking
 * as viewed updates the server first, then the local row.
 */
package com.melnelix.data.impl.repository.repositories

import com.melnelix.data.impl.local.db.daos.NotificationDao
import com.melnelix.data.impl.remote.NetworkResponse
import com.melnelix.data.impl.remote.asLog
import com.melnelix.data.impl.remote.services.NotificationService
import com.melnelix.data.impl.repository.mappers.toEntity
import com.melnelix.data.models.Notification
import com.melnelix.data.models.SessionUser
import com.melnelix.data.models.bearerToken
import com.melnelix.data.repositories.NotificationRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import logcat.LogPriority
import logcat.logcat

internal class NotificationRepositoryImpl @Inject constructor(
    private val notificationDao: NotificationDao,
    private val notificationService: NotificationService,
    private val ioDispatcher: CoroutineDispatcher,
) : NotificationRepository {

    /**
     * This is a getter, so each access asks the DAO for a new flow instead of caching one.
     */
    override val notificationsFlow: Flow<List<Notification>> get() {
        return notificationDao.getNotificationsFlow()
    }

    override suspend fun markNotificationAsViewed(
        notification: Int,
        sessionUser: SessionUser
    ) {
        // withContext waits for its async child, so this function suspends until both the server
        // step and the local step finish, in that order.
        withContext(ioDispatcher) {
            async {
                // Mark on server
                notificationService.markNotificationViewed(
                    token = sessionUser.bearerToken,
                    notificationId = notification
                )

                // Update locally
                notificationDao.setViewedValueFor(
                    value = true,
                    notificationId = notification
                )
            }
        }
    }

    override val unreadNotificationsFlow: Flow<List<Notification>> get() {
        return notificationDao.getUnreadNotificationsFlow()
    }

    override suspend fun fetchNotifications(sessionUsers: Iterable<SessionUser>): List<Notification> {
        return withContext(ioDispatcher) {
            // Calls each endpoint for notifications, with a users bearer token
            val responses = sessionUsers.map {
                // Each user gets its own concurrent request, and a failed response becomes null,
                // so the list keeps one slot per user for the purge check below.
                async {
                    val response = notificationService.getNotifications(it.bearerToken)
                    when (response) {
                        is NetworkResponse.Success -> response.body.map { dto -> dto.toEntity() }
                        else -> {
                            logcat(LogPriority.WARN) { response.asLog() }
                            null
                        }
                    }
                }
            }.awaitAll()
            // distinctBy keeps the first copy it meets, so if users A and B both receive id 7,
            // only A's copy is stored.
            val results = responses.filterNotNull()
                // flatten & filter out duplicates
                .flatten()
                .distinctBy { it.id }

            // Update the local DB with the network results...
            notificationDao.insertOrReplace(results)

            // Purges stored notifications, given the ids just fetched, only when every request succeeded
            if (responses.none { it == null }) {
                // With no session users, responses is empty, so none is true and purge runs with
                // an empty id list.
                notificationDao.purgeNotifications(validIds = results.map { it.id })
            }

            results
        }
    }
}
