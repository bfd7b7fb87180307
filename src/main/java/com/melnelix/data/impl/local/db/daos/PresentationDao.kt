/*
 * Room DAO that exposes a user's presentations as an observed list and purges presentations whose
 * ids are absent from validIds.
 */
package com.melnelix.data.impl.local.db.daos

import androidx.room.Dao
import androidx.room.Query
import com.melnelix.data.impl.local.db.entities.PresentationEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PresentationDao : BaseDao<PresentationEntity> {
    /**
     * Re-emits on any change to the presentations table.
     */
    @Query("SELECT * FROM presentations WHERE user_id = :userId")
    fun getPresentations(userId: Int): Flow<List<PresentationEntity>>

    /**
     * Blocking. An empty list deletes every presentation.
     */
    @Query("DELETE FROM presentations WHERE presentation_id NOT IN (:validIds)")
    fun purgePresentations(validIds: List<Int>)
}
