package com.melnelix.data.impl.local.db.daos.relationships

import androidx.room.Dao
import androidx.room.Query
import com.melnelix.data.impl.local.db.daos.BaseDao
import com.melnelix.data.impl.local.db.entities.relationships.UserCarouselCrossRef

@Dao
interface UserCarouselDao : BaseDao<UserCarouselCrossRef> {
    /**
     * Deletes the refs of every carousel whose id is not listed. With an empty validIds, SQLite
     * treats NOT IN () as true, so every row is deleted.
     */
    @Query("DELETE FROM user_carousel_cross_refs WHERE carousel_id NOT IN (:validIds)")
    fun purgeCarlouselsUserRefs(validIds: List<Int>)
}
