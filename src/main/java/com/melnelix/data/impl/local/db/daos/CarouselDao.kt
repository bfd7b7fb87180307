/*
 * Room queries for carousels, looked up by id or through the users linked to them in
 * user_carousel_cross_refs. A blocking purge drops carousels whose ids were not supplied.
 */
package com.melnelix.data.impl.local.db.daos

import androidx.room.Dao
import androidx.room.Query
import com.melnelix.data.impl.local.db.entities.CarouselEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CarouselDao : BaseDao<CarouselEntity> {
    @Query("SELECT * FROM carousels WHERE carousel_id = :carouselId")
    fun getCarouselFlow(carouselId: Int): Flow<CarouselEntity?>

    /**
     * Carousels linked to any of the userIds through user_carousel_cross_refs, each once.
     */
    @Query("SELECT * FROM carousels WHERE carousel_id IN (SELECT carousel_id FROM user_carousel_cross_refs WHERE user_id IN (:userIds))")
    suspend fun getCarousels(userIds: List<Int>): List<CarouselEntity>

    /**
     * Same query as getCarousels, but observed: it re-runs whenever a table it reads changes.
     */
    @Query("SELECT * FROM carousels WHERE carousel_id IN (SELECT carousel_id FROM user_carousel_cross_refs WHERE user_id IN (:userIds))")
    fun getCarouselsFlow(userIds: List<Int>): Flow<List<CarouselEntity>>

    /**
     * An empty validIds list leaves no id to keep, so every carousel is deleted. This call blocks.
     */
    @Query("DELETE FROM carousels WHERE carousel_id NOT IN (:validIds)")
    fun purgeCarlousels(validIds: List<Int>)
}
