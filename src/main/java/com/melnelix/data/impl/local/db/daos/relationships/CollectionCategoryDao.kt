/*
 * Reads collection_category_cross_refs rows, for one collection or all at once; the full read
 * feeds the purgeAllExcept extension.
 */
package com.melnelix.data.impl.local.db.daos.relationships

import androidx.room.Dao
import androidx.room.Query
import com.melnelix.data.impl.local.db.daos.BaseDao
import com.melnelix.data.impl.local.db.entities.relationships.CollectionCategoryCrossRef
import java.util.UUID

@Dao
interface CollectionCategoryDao : BaseDao<CollectionCategoryCrossRef> {
    /**
     * Returns rows for one collection only; an unknown id gives an empty list.
     */
    @Query("SELECT * FROM collection_category_cross_refs WHERE collection_id = :collectionId")
    suspend fun getCollectionCategoryCrossRefs(collectionId: UUID): List<CollectionCategoryCrossRef>

    @Query("SELECT * FROM collection_category_cross_refs")
    suspend fun getAllCollectionCategoryCrossRefs(): List<CollectionCategoryCrossRef>
}
