package com.melnelix.data.impl.local.db.daos.relationships

import androidx.room.Dao
import androidx.room.Query
import com.melnelix.data.impl.local.db.daos.BaseDao
import com.melnelix.data.impl.local.db.entities.relationships.BasketMediaCrossRef
import kotlinx.coroutines.flow.Flow

@Dao
interface BasketMediaDao : BaseDao<BasketMediaCrossRef> {
    /**
     * Only this user's rows whose mediaId is listed. An empty mediaIds list returns nothing.
     */
    @Query("SELECT * FROM BasketMedia WHERE userId = :userId AND mediaId IN (:mediaIds)")
    suspend fun getBasketMediaCrossRefs(userId: Int, mediaIds: List<Int>): List<BasketMediaCrossRef>

    /**
     * Room emits again whenever BasketMedia changes.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM BasketMedia WHERE mediaId = :mediaId AND userId = :userId)")
    fun getMediaInBasketFlow(mediaId: Int, userId: Int): Flow<Boolean>
}
