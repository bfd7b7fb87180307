package com.melnelix.data.impl.local.db.daos

import androidx.room.Dao
import androidx.room.Query
import com.melnelix.data.impl.local.db.entities.ContentGroupEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ContentGroupDao : BaseDao<ContentGroupEntity> {
    /**
     * Emits the full list again on any content_groups change.
     */
    @Query("SELECT * FROM content_groups WHERE account_id = :accountId")
    fun getContentGroupsForAccountFlow(accountId: Int): Flow<List<ContentGroupEntity>>

    @Query("SELECT * FROM content_groups WHERE content_group_id = :contentGroupId")
    suspend fun getContentGroup(contentGroupId: Int): ContentGroupEntity?

    @Query("SELECT * FROM content_groups WHERE content_group_id = :contentGroupId")
    fun getContentGroupFlow(contentGroupId: Int): Flow<ContentGroupEntity?>

    /**
     * Removes every group whose id is not listed. An empty list deletes all groups.
     */
    @Query("DELETE FROM content_groups WHERE content_group_id NOT IN (:validIds)")
    suspend fun purgeGroups(validIds: List<Int>)

    /**
     * Writes the is_downloaded column. Room stores the Boolean as 1 or 0. This call is
     * blocking.
     */
    @Query("UPDATE content_groups SET is_downloaded = :isDownloaded WHERE content_group_id = :id")
    fun updateContentGroupDownloaded(id: Int, isDownloaded: Boolean)
}
