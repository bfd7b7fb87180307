package com.melnelix.data.impl.local.db.daos

import androidx.room.Dao
import androidx.room.Query
import com.melnelix.data.impl.local.db.entities.RecentSearchQueryEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface RecentSearchQueryDao : BaseDao<RecentSearchQueryEntity> {
    /**
     * Newest first by updatedAt, so refreshing updatedAt moves a query to the top.
     */
    @Query("SELECT * FROM recent_search_queries WHERE userId = :userId Order By updatedAt DESC")
    suspend fun getRecentSearchQueries(userId: Int): List<RecentSearchQueryEntity>

    @Query("SELECT * FROM recent_search_queries WHERE userId = :userId Order By updatedAt DESC")
    fun getRecentSearchQueriesFlow(userId: Int): Flow<List<RecentSearchQueryEntity>>
}
