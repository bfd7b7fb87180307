package com.melnelix.data.impl.local.db.daos

import androidx.room.Dao
import androidx.room.Query
import com.melnelix.data.impl.local.db.entities.DigitalSalesRoomEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface DigitalSalesRoomDao : BaseDao<DigitalSalesRoomEntity> {
    /**
     * Re-emits on every DigitalSalesRoomEntity change. An unknown userId gives an empty list.
     */
    @Query("SELECT * FROM DigitalSalesRoomEntity WHERE userId = :userId")
    fun getDigitalSalesRooms(userId:Int): Flow<List<DigitalSalesRoomEntity?>>

    /**
     * Rows are keyed by guid here. An empty list deletes every room.
     */
    @Query("DELETE FROM DigitalSalesRoomEntity WHERE guid NOT IN(:validGuids)")
    fun purgeDigitalSalesRooms(validGuids: List<String>)

    /**
     * The Int is written to isArchived unchanged. An unknown guid updates zero rows.
     */
    @Query("Update DigitalSalesRoomEntity Set isArchived = :archived Where guid = :guid")
    suspend fun setArchiveDsr(archived: Int, guid: String)
}
