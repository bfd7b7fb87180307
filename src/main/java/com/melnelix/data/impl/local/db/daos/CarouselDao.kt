package com.melnelix.data.impl.local.db.daos

import androidx.room.Dao
import androidx.room.Query
import com.melnelix.data.impl.local.db.entities.CarouselEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CarouselDao : BaseDao<CarouselEntity> {
    /**
     * Emits null while no carousel has this id.
     */
    @Query("SELECT * FROM CarouselEntity WHERE id = :carouselId")
    fun getCarouselFlow(carouselId: Int): Flow<CarouselEntity?>

    /**
     * The userIds values are compared against contentGroupId.
     */
    @Query("SELECT * FROM CarouselEntity WHERE contentGroupId IN (:userIds)")
    suspend fun getCarousels(userIds: List<Int>): List<CarouselEntity>

    @Query("SELECT * FROM CarouselEntity WHERE contentGroupId IN (:userIds)")
    fun getCarouselsFlow(userIds: List<Int>): Flow<List<CarouselEntity>>

    /**
     * Deletes every carousel whose id is not listed, so an empty list clears the table. It is not
     * suspend, so it blocks the calling thread.
     */
    @Query("DELETE FROM CarouselEntity WHERE id Not In(:validIds)")
    fun purgeCarlousels(validIds: List<Int>)
}
