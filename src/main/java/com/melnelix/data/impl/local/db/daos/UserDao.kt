/*
 * Room access to users by id, either one-shot or observed, plus a partial update that writes only
 * the columns of UpdateUserEntity.
 */
package com.melnelix.data.impl.local.db.daos

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.melnelix.data.impl.local.db.entities.UserEntity
import com.melnelix.data.impl.local.db.entities.update.UpdateUserEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao : BaseDao<UserEntity> {
    /**
     * Emits null while no user has this id, and re-emits on any users change.
     */
    @Query("SELECT * FROM users WHERE user_id = :userId")
    fun getUserFlow(userId: Int): Flow<UserEntity?>

    @Query("SELECT * FROM users WHERE user_id = :userId")
    suspend fun getUser(userId: Int): UserEntity?

    @Update(entity = UserEntity::class)
    suspend fun update(updateUserEntity: UpdateUserEntity)
}
