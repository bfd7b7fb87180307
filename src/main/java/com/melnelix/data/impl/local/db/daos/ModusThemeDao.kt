package com.melnelix.data.impl.local.db.daos

import androidx.room.Dao
import androidx.room.Query
import com.melnelix.data.impl.local.db.entities.ModusThemeEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ModusThemeDao: BaseDao<ModusThemeEntity> {
    /**
     * Emits the theme with the lowest tvo.position for the account's content groups, or null if
     * there is none.
     */
    @Query("SELECT m.* FROM Today_view_order_id tvo JOIN theme m ON m.id = tvo.themeId JOIN content_group g On g.id = m.contentGroupId WHERE g.accountId = :accountId ORDER BY tvo.position")
    fun getThemeForAccount(accountId: Int): Flow<ModusThemeEntity?>

    /**
     * If several defaults exist, the first row returned is emitted.
     */
    @Query("SELECT * FROM theme WHERE contentGroupId = :groupId AND isDefault = 1")
    fun getThemeForGroup(groupId: Int): Flow<ModusThemeEntity?>

    @Query("SELECT * FROM theme")
    suspend fun getThemes(): List<ModusThemeEntity>

    /**
     * Theme ids are Long, unlike most ids here. An empty list deletes every theme.
     */
    @Query("DELETE FROM theme WHERE id Not IN(:validIds)")
    fun purgeThemes(validIds: List<Long>)
}
