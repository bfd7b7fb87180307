package com.melnelix.data.impl.local.db.daos.relationships

import androidx.room.Dao
import androidx.room.Query
import com.melnelix.data.impl.local.db.daos.BaseDao
import com.melnelix.data.impl.local.db.entities.relationships.UserCarouselCrossRef

@Dao
interface UserCarouselDao : BaseDao<UserCarouselCrossRef> {
    /**
     * With an empty validIds, SQLite treats NOT IN () as true, so every row is deleted.
     */
    @Query("DELETE FROM UserCarousel WHERE userId NOT IN (:validIds)")
    fun purgeCarlouselsUserRefs(validIds: List<Int>)
}
