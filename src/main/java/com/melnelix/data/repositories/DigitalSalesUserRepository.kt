package com.melnelix.data.repositories

import com.melnelix.data.models.DigitalSalesUser
import kotlinx.coroutines.flow.Flow

/**
 * Performs CRUD operations with digital sales users.
 */
interface DigitalSalesUserRepository {
    /**
     * Returns a list of [DigitalSalesUser]s associated with the given [guid].
     *
     * @param guid The id of the associated [DigitalSalesRoom]
     * @return The desired Flow List of [DigitalSalesUser]s
     */
    fun getDigitalSalesUsers(guid: String): Flow<List<DigitalSalesUser>>

    /**
     * Returns a list of all [DigitalSalesUser]s from all [DigitalSalesRoom]s
     */
    fun getDigitalSalesUsers(): Flow<List<DigitalSalesUser>>
}
