package com.melnelix.data.impl.local.db.daos

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.melnelix.data.impl.local.db.entities.CollectionEntity
import kotlinx.coroutines.flow.Flow
import java.util.UUID

/**
 * Only the single-id lookups skip rows with is_deleted = 1. The list and content-group queries
 * return them too.
 */
@Dao
interface CollectionDao : BaseDao<CollectionEntity> {
    //use this for ui related operations only
    @Transaction
    @Query("SELECT * FROM collections WHERE collection_id IN (:ids)")
    fun getCollectionsFlow(ids: List<UUID>): Flow<List<CollectionEntity>>

    //use this for ui related operations only
    @Transaction
    @Query("SELECT * FROM collections WHERE collection_id = :id AND is_deleted = 0")
    fun getCollectionFlow(id: UUID): Flow<CollectionEntity?>

    /**
     * Returns null for a missing id and also for a row flagged deleted.
     */
    @Transaction
    @Query("SELECT * FROM collections WHERE collection_id = :id AND is_deleted = 0")
    suspend fun getCollection(id: UUID): CollectionEntity?

    //use this for ui related operations only
    @Query("SELECT collections.* FROM content_group_collection_cross_refs JOIN collections ON collections.collection_id = content_group_collection_cross_refs.collection_id WHERE content_group_collection_cross_refs.content_group_id = :contentGroupId ORDER BY collections.sort")
    fun getCollectionsForContentGroupFlow(contentGroupId: Int): Flow<List<CollectionEntity>>

    /**
     * Rows with is_synced = 0 count as unsynced here. Deleted rows are left out.
     */
    @Query("SELECT * FROM collections WHERE is_synced = 0 AND is_deleted = 0")
    suspend fun getUnSyncedCollections(): List<CollectionEntity>

    /**
     * Every collection not in exceptIds is removed, including unsynced ones. An empty list removes
     * all rows.
     */
    @Query("DELETE FROM collections WHERE collection_id NOT IN (:exceptIds)")
    suspend fun purgeAllExcept(exceptIds: List<UUID>)
}
