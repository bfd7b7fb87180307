/*
 * Reads and prunes category_media_cross_refs rows, either by diffing stored rows against a keep
 * list or by category id.
 */
package com.melnelix.data.impl.local.db.daos.relationships

import androidx.room.Dao
import androidx.room.Query
import com.melnelix.data.impl.local.db.daos.BaseDao
import com.melnelix.data.impl.local.db.entities.relationships.CategoryMediaCrossRef

@Dao
interface CategoryMediaDao : BaseDao<CategoryMediaCrossRef> {
    @Query("SELECT * FROM category_media_cross_refs")
    fun fetchAll(): List<CategoryMediaCrossRef>

    suspend fun purgeCategoryMedias(validRefs: List<CategoryMediaCrossRef>) {
        val fetched = fetchAll()
        // Rows not equal to any kept ref are deleted; for example, stored A, B, C with validRefs
        // [B] deletes A and C.
        val invalidRefs = fetched.minus(validRefs)

        delete(invalidRefs)
    }

    @Query("DELETE FROM category_media_cross_refs WHERE category_id NOT IN (:validIds)")
    fun purgeByCategoryIds(validIds: List<Int>)
}
