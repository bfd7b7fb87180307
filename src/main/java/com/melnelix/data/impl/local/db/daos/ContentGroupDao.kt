package com.melnelix.data.impl.local.db.daos

import androidx.room.Dao
import androidx.room.Query
import com.melnelix.data.impl.local.db.entities.ContentGroupEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ContentGroupDao : BaseDao<ContentGroupEntity> {
    /**
     * Emits the full list again on any ContentGroupEntity change.
     */
    @Query("SELECT * FROM ContentGroupEntity WHERE accountId = :accountId")
    fun getContentGroupsForAccountFlow(accountId: Int): Flow<List<ContentGroupEntity>>

    @Query("SELECT * FROM ContentGroupEntity WHERE id = :contentGroupId")
    suspend fun getContentGroup(contentGroupId: Int): ContentGroupEntity?

    @Query("SELECT * FROM ContentGroupEntity WHERE id = :contentGroupId")
    fun getContentGroupFlow(contentGroupId: Int): Flow<ContentGroupEntity?>

    /**
     * Removes every group whose id is not listed. An empty list deletes all groups.
     */
    @Query("DELETE FROM ContentGroupEntity WHERE id NOT IN(:validIds)")
    suspend fun purgeGroups(validIds: List<Int>)

    /**
     * Writes the has_downloaded_media column. Room stores the Boolean as 1 or 0. This call is
     * blocking.
     */
    @Query("UPDATE ContentGroupEntity set has_downloaded_media = :isDownloaded where id = :id")
    fun updateContentGroupDownloaded(id: Int, isDownloaded: Boolean)
}
