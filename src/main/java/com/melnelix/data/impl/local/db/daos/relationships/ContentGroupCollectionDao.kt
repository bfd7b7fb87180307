/*
 * Reads content_group_collection_cross_refs rows, either filtered by content group and collection
 * ids or all of them for purgeAllExcept.
 */
package com.melnelix.data.impl.local.db.daos.relationships

import androidx.room.Dao
import androidx.room.Query
import com.melnelix.data.impl.local.db.daos.BaseDao
import com.melnelix.data.impl.local.db.entities.relationships.ContentGroupCollectionCrossRef
import java.util.UUID

@Dao
interface ContentGroupCollectionDao : BaseDao<ContentGroupCollectionCrossRef> {
    /**
     * The parameters are content groups then collections; a row needs both of its ids listed to
     * match.
     */
    @Query("SELECT * FROM content_group_collection_cross_refs WHERE collection_id IN (:collectionIds) AND content_group_id IN (:contentGroupIds)")
    suspend fun getContentGroupCollectionCrossRefs(contentGroupIds: List<Int>, collectionIds: List<UUID>): List<ContentGroupCollectionCrossRef>

    @Query("SELECT * FROM content_group_collection_cross_refs")
    suspend fun getAllContentGroupCollectionCrossRefs(): List<ContentGroupCollectionCrossRef>
}
