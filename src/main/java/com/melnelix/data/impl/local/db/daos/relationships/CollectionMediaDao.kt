/*
 * Reads collection_media_cross_refs rows by collection and media id filters, by one collection, or
 * all rows for the purgeAllExcept extension.
 */
package com.melnelix.data.impl.local.db.daos.relationships

import androidx.room.Dao
import androidx.room.Query
import com.melnelix.data.impl.local.db.daos.BaseDao
import com.melnelix.data.impl.local.db.entities.relationships.CollectionMediaCrossRef
import java.util.UUID

@Dao
interface CollectionMediaDao : BaseDao<CollectionMediaCrossRef> {
    @Query(
        """
        SELECT * FROM collection_media_cross_refs
            WHERE collection_id IN (:collectionIds)
            AND media_id IN (:mediaIds)
    """
    )
    /**
     * Both filters must match, so a row comes back only if its collection and its media are each
     * listed.
     */
    suspend fun getCollectionMediaCrossRefs(
        collectionIds: List<UUID>,
        mediaIds: List<Int>
    ): List<CollectionMediaCrossRef>

    /**
     * This overload returns every ref of a single collection.
     */
    @Query("SELECT * FROM collection_media_cross_refs WHERE collection_id = :collectionId")
    suspend fun getCollectionMediaCrossRefs(collectionId: UUID): List<CollectionMediaCrossRef>

    @Query("SELECT * FROM collection_media_cross_refs")
    suspend fun getAllCollectionMediaCrossRefs(): List<CollectionMediaCrossRef>
}
