/*
 * Fetches each session user's themes over the network in parallel, caches them in the local
 * database and reads cached themes back through the same DAO. The network call runs only in
 * fetchThemes, so the read methods reflect the database after the last fetch. Reads include group
 * and account theme flows and a list of the themes' file records.
 */
package com.melnelix.data.impl.repository.repositories

import com.melnelix.data.impl.local.db.daos.ModusThemeDao
import com.melnelix.data.impl.remote.NetworkResponse
import com.melnelix.data.impl.remote.services.ModusThemeService
import com.melnelix.data.impl.repository.mappers.toEntity
import com.melnelix.data.models.FileRecord
import com.melnelix.data.models.ModusTheme
import com.melnelix.data.models.SessionUser
import com.melnelix.data.repositories.ThemeRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

internal class ThemeRepositoryImpl @Inject constructor(
    private val modusThemeService: ModusThemeService,

    // database daos
    private val themeDao: ModusThemeDao,
    private val ioDispatcher: CoroutineDispatcher
) : ThemeRepository {

    /**
     * Each user gets one request sent with their own bearer token, and all requests run at once on
     * the IO dispatcher.
     */
    override suspend fun fetchThemes(sessionUsers: Iterable<SessionUser>): List<ModusTheme> =
        withContext(ioDispatcher) {
            val responses = sessionUsers.map { user ->
                async {
                    val response = modusThemeService.getThemes("Bearer ${user.accessToken}")
                    // A failed response becomes null instead of throwing, so the other users'
                    // themes are still returned and stored.
                    if (response is NetworkResponse.Success) {
                        val themeResponse = response.body
                        themeResponse.themes.values.map { themeDto ->
                            themeDto.toEntity()
                        }
                    } else {
                        null
                    }
                }
            }.awaitAll()
            // With three users and one failure, the two successful theme lists are joined into one
            // list.
            val themes = responses.filterNotNull().flatten()

            // insert the themes into the database.
            themeDao.insertOrReplace(themes)
            // Runs after the insert and receives only ids fetched in this call, only when every
            // user's request succeeded.
            if (responses.none { it == null }) themeDao.purgeThemes(themes.map { it.id })

            return@withContext themes
        }

    private suspend fun getThemes(): List<ModusTheme> {
        // A null from the DAO is treated as an empty theme list.
        return themeDao.getThemes() ?: listOf()
    }

    override suspend fun getGroupThemeWhere(groupId: Int): Flow<ModusTheme?> =
        themeDao.getThemeForGroup(groupId)

    override suspend fun getAccountThemeWhere(accountId: Int): Flow<ModusTheme?> =
        themeDao.getThemeForAccount(accountId)

    /**
     * Themes without a given file are skipped, and the result lists all backgrounds, then all
     * logos, then all images.
     */
    override suspend fun getThemeFileRecords(): List<FileRecord> {
        return getThemes().let {
            val background = it.mapNotNull { theme -> theme.background_image }
            val logo = it.mapNotNull { theme -> theme.logo }
            val image = it.mapNotNull { theme -> theme.image }

            return@let background + logo + image
        }
    }
}
