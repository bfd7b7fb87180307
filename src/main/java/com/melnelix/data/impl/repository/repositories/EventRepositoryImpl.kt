/*
 * Queues analytics events for the selected account in a local database and uploads them in
 * batches. The two track methods build an EventEntity from string params plus a UTC timestamp and
 * insert it, and they record nothing when no account is selected. postAllEvents collects the DAO's
 * event flow on the IO dispatcher and posts each emitted list with a bearer token. It deletes the
 * rows only after a successful response, so failed events stay queued.
 */
package com.melnelix.data.impl.repository.repositories

import android.os.Build
import com.melnelix.data.impl.local.db.daos.EventDao
import com.melnelix.data.impl.local.db.entities.EventEntity
import com.melnelix.data.impl.remote.NetworkResponse
import com.melnelix.data.impl.remote.asLog
import com.melnelix.data.impl.remote.services.EventService
import com.melnelix.data.impl.remote.services.PostEvent
import com.melnelix.data.models.Category
import com.melnelix.data.models.Event
import com.melnelix.data.repositories.EventRepository
import com.melnelix.data.repositories.SessionRepository
import com.melnelix.data.repositories.getAccessTokenForAccount
import com.melnelix.data.repositories.selectedAccountId
import com.melnelix.data.repositories.selectedContentGroupId
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import logcat.LogPriority
import logcat.logcat

/**
 * The DAO is the shared queue: the track methods write to it and postAllEvents reads from it and
 * drains it.
 */
class EventRepositoryImpl @Inject constructor(
    private val eventDao: EventDao,
    private val sessionRepository: SessionRepository,
    private val eventService: EventService,
    private val ioDispatcher: CoroutineDispatcher,
) : EventRepository {
    override suspend fun postAllEvents() {
        withContext(ioDispatcher) {
            // With no selected account the method returns without reading or posting anything.
            sessionRepository.selectedAccountId?.let { accountId ->
                getEvents().collectLatest { events ->
                    val accessToken = sessionRepository.getAccessTokenForAccount(accountId)
                    val response = eventService.postEvents("Bearer $accessToken", events.map { it.toPostableEvent() })
                    if (response !is NetworkResponse.Success) {
                        this@withContext.logcat(LogPriority.WARN) { response.asLog() }
                        // This ends handling of the current list only, so its rows stay in the
                        // table for a later emission or call.
                        return@collectLatest
                    }
                    // Posted events are removed from the local queue
                    withContext(NonCancellable) {
                        events.forEach {
                            eventDao.delete(it)
                        }
                    }
                }
            }
        }
    }

    override suspend fun trackMedia(mediaId: Int, mediaName: String) {
        sessionRepository.selectedAccountId?.let {
            val event = EventEntity(
                params = hashMapOf(
                    "media_name" to mediaName,
                    "media_id" to mediaId.toString(),
                    "group_id" to sessionRepository.selectedContentGroupId.toString(),
                    "timestamp" to getCurrentTimeInUtc()
                ),
                accountId = it
            )

            eventDao.insert(event)
        }
    }

    /**
     * This follows the same pattern as trackMedia but has no group_id entry.
     */
    override suspend fun trackCategory(
        category: Category
    ) {
        sessionRepository.selectedAccountId?.let {
            val event = EventEntity(
                params = hashMapOf(
                    "category_name" to category.name,
                    "category_id" to category.id.toString(),
                    "timestamp" to getCurrentTimeInUtc()
                ),
                accountId = it
            )

            eventDao.insert(event)
        }
    }


    /**
     * The result is an empty string below API 26 or if formatting throws. The Z pattern letter
     * renders the UTC offset as "+0000".
     */
    @Suppress("NewApi")
    internal fun getCurrentTimeInUtc(): String {
        var timeInUtc=""
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val utcZone: ZoneId = ZoneOffset.UTC
                val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss Z")

                val currentTimeInUtc: OffsetDateTime = OffsetDateTime.now(utcZone)

                timeInUtc= currentTimeInUtc.format(formatter)
            }
        }catch (e: Exception){
            timeInUtc=""
        }

        return timeInUtc

    }

    /**
     * Only params and accountId are carried into the payload sent to the service.
     */
    fun Event.toPostableEvent(): PostEvent = PostEvent(
        params, accountId
    )

    private fun getEvents(): Flow<List<EventEntity>> = eventDao.getAllEvents()
}
