/*
 * Theme contract: suspend calls that return theme flows for a group or an account, plus theme file
 * records and a fetch across session users.
 */
package com.melnelix.data.repositories

import com.melnelix.data.models.FileRecord
import com.melnelix.data.models.ModusTheme
import com.melnelix.data.models.SessionUser
import kotlinx.coroutines.flow.Flow

interface ThemeRepository {

    /**
     * Both theme Flows may emit null.
     */
    suspend fun getGroupThemeWhere(groupId: Int): Flow<ModusTheme?>

    /**
     * Suspends before returning the Flow, so callers need a coroutine even to obtain it.
     */
    suspend fun getAccountThemeWhere(accountId: Int): Flow<ModusTheme?>

    suspend fun getThemeFileRecords(): List<FileRecord>

    suspend fun fetchThemes(sessionUsers: Iterable<SessionUser>): List<ModusTheme>
}
