/*
 * Looks up a user's favorites in favorites_media_cross_refs, either once for a batch of media ids
 * or as a live flag telling whether one media is a favorite.
 */
package com.melnelix.data.impl.local.db.daos.relationships

import androidx.room.Dao
import androidx.room.Query
import com.melnelix.data.impl.local.db.daos.BaseDao
import com.melnelix.data.impl.local.db.entities.relationships.FavoritesMediaCrossRef
import kotlinx.coroutines.flow.Flow

@Dao
interface FavoritesMediaDao : BaseDao<FavoritesMediaCrossRef> {
    /**
     * Filters by user, so other users' favorites of the same media never come back.
     */
    @Query("SELECT * FROM favorites_media_cross_refs WHERE user_id = :userId AND media_id IN (:mediaIds)")
    suspend fun getFavoritesMediaCrossRefs(userId: Int, mediaIds: List<Int>): List<FavoritesMediaCrossRef>

    /**
     * Room re-runs the query whenever favorites_media_cross_refs changes.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM favorites_media_cross_refs WHERE media_id = :mediaId AND user_id = :userId)")
    fun getMediaInFavoritesFlow(mediaId: Int, userId: Int): Flow<Boolean>
}
