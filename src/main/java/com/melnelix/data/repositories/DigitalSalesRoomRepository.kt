package com.melnelix.data.repositories

import com.melnelix.data.models.DigitalSalesRoom
import com.melnelix.data.models.DigitalSalesUser
import com.melnelix.data.models.SessionUser
import kotlinx.coroutines.flow.Flow

/**
 * Performs CRUD operations with digital sales rooms.
 */
interface DigitalSalesRoomRepository {
    /**
     * Populates the database with [DigitalSalesRoom]s associated with the given [sessionUsers].
     *
     * @param sessionUsers list of [SessionUser]s to fetch Digital Sales Rooms for
     * @return list of [DigitalSalesRoom]s downloaded
     */
    suspend fun fetchDigitalSalesRooms(sessionUsers: Iterable<SessionUser>): List<DigitalSalesRoom>

    /**
     * Set the [DigitalSalesRoom] with guid = [guid] to be inactive based on [inactive].
     *
     * @returns [Boolean] of success for the update.
     */
    suspend fun activeInactiveDsr(token: String, inactive: Boolean, guid: String): Boolean

    /**
     * Set the [DigitalSalesRoom] with guid = [guid] to be inactive based on [inactive].
     */
    suspend fun updateDsrStatus(inactive: Boolean, guid: String)

    /**
     * Gets a Flow of [DigitalSalesRoom]s paired with their [DigitalSalesUser]s
     */
    fun getDigitalSalesRoomsWithUsers(userId: Int): Flow<List<Pair<DigitalSalesRoom, List<DigitalSalesUser>>>>

    /**
     * Returns a [Flow] object that tracks the list of [DigitalSalesRoom]s associated with the given [userId].
     *
     * @param userId The id of the associated user
     * @return The desired Flow List of [DigitalSalesRoom]s
     */
    fun getDigitalSalesRooms(userId: Int): Flow<List<DigitalSalesRoom>>
}
