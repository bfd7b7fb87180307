/*
 * Room reads of one user's recent search queries, newest first, either read once or observed.
 * Writes come from the shared base DAO operations.
 */
package com.melnelix.data.impl.local.db.daos

import androidx.room.Dao
import androidx.room.Query
import com.melnelix.data.impl.local.db.entities.RecentSearchQueryEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface RecentSearchQueryDao : BaseDao<RecentSearchQueryEntity> {
    /**
     * Newest first by timestamp, so refreshing timestamp moves a query to the top.
     */
    @Query("SELECT * FROM recent_search_queries WHERE user_id = :userId ORDER BY timestamp DESC")
    suspend fun getRecentSearchQueries(userId: Int): List<RecentSearchQueryEntity>

    /**
     * Re-emits the whole sorted list on any recent_search_queries change, including changes to
     * other users' rows.
     */
    @Query("SELECT * FROM recent_search_queries WHERE user_id = :userId ORDER BY timestamp DESC")
    fun getRecentSearchQueriesFlow(userId: Int): Flow<List<RecentSearchQueryEntity>>
}
