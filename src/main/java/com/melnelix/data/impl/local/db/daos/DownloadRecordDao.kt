/*
 * Room access to download_records, which stores each record's UUID as two Long columns holding its
 * most and least significant bits.
 */
package com.melnelix.data.impl.local.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.melnelix.data.impl.local.db.entities.DownloadRecordEntity

@Dao
interface DownloadRecordDao {
    @Query("SELECT * FROM download_records WHERE user_id IN (:userIds)")
    suspend fun getDownloadRecordsForUsers(userIds: List<Int>): List<DownloadRecordEntity>

    /**
     * Returns the new row ids in input order.
     */
    @Insert
    suspend fun insert(records: List<DownloadRecordEntity>): List<Long>

    /**
     * Returns how many rows matched both halves and were deleted.
     */
    @Query("DELETE FROM download_records WHERE uuid_most_sig = :uuidMostSig AND uuid_least_sig = :uuidLeastSig")
    suspend fun deleteByUuid(uuidMostSig: Long, uuidLeastSig: Long): Int
}
