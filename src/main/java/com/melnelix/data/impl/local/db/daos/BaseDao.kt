/*
 * Generic Room DAO contract inherited by every entity DAO that extends it. It provides single,
 * vararg and list forms of insert, insert-or-replace, update and delete, all as suspend calls.
 */
package com.melnelix.data.impl.local.db.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import com.melnelix.data.impl.local.db.entities.BaseEntity

@Dao
interface BaseDao<E : BaseEntity> {
    /**
     * Uses Room's default ABORT conflict strategy, so inserting a row whose primary key already
     * exists throws instead of overwriting it.
     */
    @Insert
    suspend fun insert(entity: E)

    @Insert
    suspend fun insert(vararg entity: E)

    @Insert
    suspend fun insert(entities: List<E>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplace(entity: E)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplace(vararg entities: E)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplace(entities: List<E>)

    @Update
    suspend fun update(entity: E)

    @Update
    suspend fun update(vararg entity: E)

    @Update
    suspend fun update(entities: List<E>)

    @Delete
    suspend fun delete(entity: E)

    @Delete
    suspend fun delete(vararg entities: E)

    @Delete
    suspend fun delete(entities: List<E>)
}
