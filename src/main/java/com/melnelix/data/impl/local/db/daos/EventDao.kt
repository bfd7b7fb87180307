package com.melnelix.data.impl.local.db.daos

import androidx.room.Dao
import androidx.room.Query
import com.melnelix.data.impl.local.db.entities.EventEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface EventDao: BaseDao<EventEntity> {
    /**
     * Always the five oldest rows by id, which grows with each insert. Once those are deleted, the
     * next five are emitted.
     */
    @Query("SELECT * FROM events ORDER BY id LIMIT 5")
    fun getAllEvents(): Flow<List<EventEntity>>
}
