package com.melnelix.data.impl.local.db.daos

import androidx.room.Dao
import androidx.room.Query
import com.melnelix.data.impl.local.db.entities.DigitalSalesRoomEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface DigitalSalesRoomDao : BaseDao<DigitalSalesRoomEntity> {
    /**
     * Re-emits on every digital_sales_rooms change. An unknown userId gives an empty list.
     */
    @Query("SELECT * FROM digital_sales_rooms WHERE user_id = :userId")
    fun getDigitalSalesRooms(userId:Int): Flow<List<DigitalSalesRoomEntity?>>

    /**
     * Rows are keyed by guid here. An empty list deletes every room.
     */
    @Query("DELETE FROM digital_sales_rooms WHERE guid NOT IN (:validGuids)")
    fun purgeDigitalSalesRooms(validGuids: List<String>)

    /**
     * The Int is written to archived unchanged. An unknown guid updates zero rows.
     */
    @Query("UPDATE digital_sales_rooms SET archived = :archived WHERE guid = :guid")
    suspend fun setArchiveDsr(archived: Int, guid: String)
}
