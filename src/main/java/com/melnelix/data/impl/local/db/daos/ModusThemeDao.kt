package com.melnelix.data.impl.local.db.daos

import androidx.room.Dao
import androidx.room.Query
import com.melnelix.data.impl.local.db.entities.ModusThemeEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ModusThemeDao: BaseDao<ModusThemeEntity> {
    /**
     * Emits the account's own theme (not one of its groups' themes), or null if there is none.
     */
    @Query("SELECT * FROM themes WHERE theme_account_id = :accountId AND is_account_theme = 1 LIMIT 1")
    fun getThemeForAccount(accountId: Int): Flow<ModusThemeEntity?>

    /**
     * If several themes match, the first row returned is emitted.
     */
    @Query("SELECT * FROM themes WHERE theme_group_id = :groupId LIMIT 1")
    fun getThemeForGroup(groupId: Int): Flow<ModusThemeEntity?>

    @Query("SELECT * FROM themes")
    suspend fun getThemes(): List<ModusThemeEntity>

    /**
     * Theme ids are Long, unlike most ids here. An empty list deletes every theme.
     */
    @Query("DELETE FROM themes WHERE theme_id NOT IN (:validIds)")
    fun purgeThemes(validIds: List<Long>)
}
