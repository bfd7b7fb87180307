package com.melnelix.data.impl.local.db.daos

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.melnelix.data.impl.local.db.entities.CollectionEntity
import kotlinx.coroutines.flow.Flow
import java.util.UUID

/**
 * Only the single-id lookups skip rows with deleted = 1. The list and content-group queries return
 * them too.
 */
@Dao
interface CollectionDao : BaseDao<CollectionEntity> {
    //use this for ui related operations only
    @Transaction
    @Query("SELECT * FROM collection WHERE id IN (:ids)")
    fun getCollectionsFlow(ids: List<UUID>): Flow<List<CollectionEntity>>

    //use this for ui related operations only
    @Transaction
    @Query("SELECT * FROM collection WHERE id = :id AND deleted = 0")
    fun getCollectionFlow(id: UUID): Flow<CollectionEntity?>

    /**
     * Returns null for a missing id and also for a row flagged deleted.
     */
    @Transaction
    @Query("SELECT * FROM collection WHERE id = :id AND deleted = 0")
    suspend fun getCollection(id: UUID): CollectionEntity?

    //use this for ui related operations only
    @Query("SELECT * FROM collection WHERE contentGroupId = :contentGroupId And updatedAt IS NOT NULL")
    fun getCollectionsForContentGroupFlow(contentGroupId: Int): Flow<List<CollectionEntity>>

    /**
     * Rows with no updatedAt count as unsynced here. Deleted rows are left out.
     */
    @Query("SELECT * FROM collection WHERE updatedAt IS NULL AND deleted = 0")
    suspend fun getUnSyncedCollections(): List<CollectionEntity>

    /**
     * Every collection not in exceptIds is removed, including unsynced ones. An empty list removes
     * all rows.
     */
    @Query("DELETE FROM collection WHERE id NOT IN(:exceptIds)")
    suspend fun purgeAllExcept(exceptIds: List<UUID>)
}
