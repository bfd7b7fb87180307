/*
 * Looks up a user's basket entries in basket_media_cross_refs, either once for a batch of media
 * ids or as a live flag for one media.
 */
package com.melnelix.data.impl.local.db.daos.relationships

import androidx.room.Dao
import androidx.room.Query
import com.melnelix.data.impl.local.db.daos.BaseDao
import com.melnelix.data.impl.local.db.entities.relationships.BasketMediaCrossRef
import kotlinx.coroutines.flow.Flow

@Dao
interface BasketMediaDao : BaseDao<BasketMediaCrossRef> {
    /**
     * Only rows matching both the user and a listed media id come back; media ids that are not in
     * the basket are simply absent from the result.
     */
    @Query("SELECT * FROM basket_media_cross_refs WHERE user_id = :userId AND media_id IN (:mediaIds)")
    suspend fun getBasketMediaCrossRefs(userId: Int, mediaIds: List<Int>): List<BasketMediaCrossRef>

    /**
     * Room emits again whenever basket_media_cross_refs changes.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM basket_media_cross_refs WHERE media_id = :mediaId AND user_id = :userId)")
    fun getMediaInBasketFlow(mediaId: Int, userId: Int): Flow<Boolean>
}
