/*
 * Keeps a local store of digital sales rooms and their users in step with a remote service. Reads
 * come from the room DAO as flows, and can be joined with each room's users from the user
 * repository. fetchDigitalSalesRooms queries the service once per session user in parallel, writes
 * rooms and any embedded users locally, then may purge stale rows. Archive state is changed
 * locally by updateDsrStatus and remotely by activeInactiveDsr; neither method calls the other.
 */
package com.melnelix.data.impl.repository.repositories

import com.melnelix.data.impl.local.db.daos.DigitalSalesRoomDao
import com.melnelix.data.impl.local.db.daos.DigitalSalesUserDao
import com.melnelix.data.impl.remote.NetworkResponse
import com.melnelix.data.impl.remote.asLog
import com.melnelix.data.impl.remote.requests.PutDsrRequest
import com.melnelix.data.impl.remote.responses.dtos.DigitalSalesRoomDto
import com.melnelix.data.impl.remote.services.DigitalSalesRoomService
import com.melnelix.data.impl.repository.mappers.toEntity
import com.melnelix.data.models.DigitalSalesRoom
import com.melnelix.data.models.DigitalSalesUser
import com.melnelix.data.models.SessionUser
import com.melnelix.data.models.bearerToken
import com.melnelix.data.repositories.DigitalSalesRoomRepository
import com.melnelix.data.repositories.DigitalSalesUserRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import logcat.LogPriority
import logcat.logcat

internal class DigitalSalesRoomRepositoryImpl @Inject constructor(
    val digitalSalesRoomDao: DigitalSalesRoomDao,
    private val digitalSalesUserDao: DigitalSalesUserDao,
    val digitalSalesUserRepository: DigitalSalesUserRepository,
    val digitalSalesRoomService: DigitalSalesRoomService,
    private val ioDispatcher: CoroutineDispatcher,
) : DigitalSalesRoomRepository {

    /**
     * On each emission of the room list, each room's users are read once with first(), one room
     * after another, so a change to users alone does not cause a new emission.
     */
    override fun getDigitalSalesRoomsWithUsers(
        userId: Int,
    ): Flow<List<Pair<DigitalSalesRoom, List<DigitalSalesUser>>>> =
        getDigitalSalesRooms(userId).map { digitalSalesRooms ->
            digitalSalesRooms.map { digitalSalesRoom ->
                digitalSalesRoom to digitalSalesUserRepository
                    .getDigitalSalesUsers(digitalSalesRoom.guid)
                    .first()
            }
        }

    /**
     * Null entries returned by the DAO are dropped before the list is emitted.
     */
    override fun getDigitalSalesRooms(userId: Int): Flow<List<DigitalSalesRoom>> =
        digitalSalesRoomDao.getDigitalSalesRooms(userId).map { it.filterNotNull() }

    override suspend fun fetchDigitalSalesRooms(
        sessionUsers: Iterable<SessionUser>,
    ): List<DigitalSalesRoom> =
        withContext(ioDispatcher) {
            // Any failed request sets this to false; it is read only after awaitAll, when every
            // request has finished.
            var allSucceeded = true
            sessionUsers
                .map { sessionUser ->
                    async {
                        // Each session user gets its own concurrent request; a success pairs that
                        // user's id with the returned room DTOs.
                        when (val response = digitalSalesRoomService
                            .getDigitalSalesRooms(bearerToken = sessionUser.bearerToken)) {
                            is NetworkResponse.Success -> sessionUser.userId to response.body
                            else -> {
                                logcat(LogPriority.WARN) { response.asLog() }
                                allSucceeded = false
                                // Returning null drops this user from the results through
                                // filterNotNull.
                                null
                            }
                        }
                    }
                }
                .awaitAll()
                .filterNotNull()
                .map { (userId, digitalSalesRooms) ->
                    digitalSalesRooms.map { digitalSalesRoomDto ->
                        if (digitalSalesRoomDto.users.isNotEmpty()) {
                            // Users are written only when the DTO carries some, so a room with an
                            // empty user list leaves existing user rows untouched.
                            insertOrReplaceDsrUsers(digitalSalesRoomDto)
                        }
                        // Each room is tagged with the id of the session user whose request
                        // returned it.
                        digitalSalesRoomDto.toEntity(userId = userId)
                    }
                }
                .flatten()
                .distinctBy { it.guid }
                .also {
                    digitalSalesRoomDao.insertOrReplace(it)
                    // The list is already deduplicated by guid, keeping the first occurrence, so a
                    // room returned for two users is stored with the earlier user's id in
                    // sessionUsers order. This same list is also the return value, whether or not
                    // the purge runs.
                    val guids = it.map { drs ->
                        drs.guid
                    }
                    // The purge runs only when fewer than 1000 guids were fetched; at 1000 or
                    // more, or when any request failed, rows missing from this fetch are left in
                    // place. An empty list still reaches the purge.
                    if (guids.size < 1000 && allSucceeded)
                        digitalSalesRoomDao.purgeDigitalSalesRooms(guids)
                }
        }

    private suspend fun insertOrReplaceDsrUsers(digitalSalesRoomDto: DigitalSalesRoomDto) {

        // Each user entity is keyed to the room's guid.
        val digitalSalesRoomUsers = digitalSalesRoomDto.users.map { it.toEntity(digitalSalesRoomDto.guid) }
        digitalSalesUserDao.insertOrReplace(digitalSalesRoomUsers)
    }

    override suspend fun updateDsrStatus(
        inactive: Boolean,
        guid: String,
    ) {
        // The flag is stored as 1 for inactive and 0 otherwise.
        digitalSalesRoomDao.setArchiveDsr(
            archived = if (inactive) 1 else 0,
            guid = guid,
        )
    }

    /**
     * Sends the same 1/0 encoding to the service and touches no local rows; returns true only for
     * NetworkResponse.Success.
     */
    override suspend fun activeInactiveDsr(
        token: String,
        inactive: Boolean,
        guid: String,
    ): Boolean =
        when (val response = digitalSalesRoomService.activeInactiveDsr(
            bearerToken = token,
            putDsrRequest = PutDsrRequest(if (inactive) { 1 } else { 0 }),
            guid = guid,
        )) {
            is NetworkResponse.Success -> true
            else -> {
                // Failures are logged at WARN and reported as false instead of being thrown.
                logcat(LogPriority.WARN) { response.asLog() }
                false
            }
        }
}
