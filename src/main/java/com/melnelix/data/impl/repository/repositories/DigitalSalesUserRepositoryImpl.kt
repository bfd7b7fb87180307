/*
 * Exposes the digital sales users stored by the DAO as flows, either for one guid or for all, with
 * no caching or remote call of its own.
 */
package com.melnelix.data.impl.repository.repositories

import com.melnelix.data.impl.local.db.daos.DigitalSalesUserDao
import com.melnelix.data.models.DigitalSalesUser
import com.melnelix.data.repositories.DigitalSalesUserRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Both overloads return the DAO flows without their null rows, and the guid is passed straight
 * through.
 */
internal class DigitalSalesUserRepositoryImpl @Inject constructor(
    private val digitalSalesUserDao: DigitalSalesUserDao
) : DigitalSalesUserRepository {
    /**
     * The filter runs again on every DAO emission, so a list holding only nulls arrives as an
     * empty list.
     */
    override fun getDigitalSalesUsers(guid: String): Flow<List<DigitalSalesUser>> {
        return digitalSalesUserDao.getDigitalSalesUsers(guid).map { it.filterNotNull() }
    }

    override fun getDigitalSalesUsers(): Flow<List<DigitalSalesUser>> {
        return digitalSalesUserDao.getDigitalSalesUsers().map { it.filterNotNull() }
    }
}
