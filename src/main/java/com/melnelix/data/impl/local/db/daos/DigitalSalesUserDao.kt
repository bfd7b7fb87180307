/*
 * Room queries for digital_sales_user rows, observed per room guid or in full, plus a blocking
 * purge keyed by email.
 */
package com.melnelix.data.impl.local.db.daos

import androidx.room.Dao
import androidx.room.Query
import com.melnelix.data.impl.local.db.entities.DigitalSalesUserEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface DigitalSalesUserDao : BaseDao<DigitalSalesUserEntity> {
    /**
     * Only users linked to the room with this guid.
     */
    @Query("SELECT * FROM digital_sales_user WHERE guid = :guid")
    fun getDigitalSalesUsers(guid: String): Flow<List<DigitalSalesUserEntity?>>

    @Query("SELECT * FROM digital_sales_user")
    fun getDigitalSalesUsers(): Flow<List<DigitalSalesUserEntity?>>

    /**
     * Rows whose email is missing from validEmails are deleted, so an empty list deletes all of
     * them.
     */
    @Query("DELETE FROM digital_sales_user WHERE email NOT IN (:validEmails)")
    fun purgeDigitalSalesRooms(validEmails: List<String>)
}
