/*
 * Provides search over local categories and media, remote query suggestions and a per-user history
 * of recent searches. Category and media searches go straight to the DAOs. Suggestions and history
 * depend on the selected session user from SessionRepository: with no user, suggestions return
 * null and saving is skipped. Each saved query gets the current timestamp, and after each insert
 * the user's history is trimmed to the cap. The recent-queries flow follows user changes, moving
 * its database subscription to each new user.
 */
package com.melnelix.data.impl.repository.repositories

import com.melnelix.data.impl.local.db.daos.CategoryDao
import com.melnelix.data.impl.local.db.daos.MediaDao
import com.melnelix.data.impl.local.db.daos.RecentSearchQueryDao
import com.melnelix.data.impl.local.db.daos.TagDao
import com.melnelix.data.impl.local.db.entities.RecentSearchQueryEntity
import com.melnelix.data.impl.remote.NetworkResponse
import com.melnelix.data.impl.remote.services.SearchService
import com.melnelix.data.models.Category
import com.melnelix.data.models.Media
import com.melnelix.data.models.QuerySuggestions
import com.melnelix.data.models.RecentSearchQuery
import com.melnelix.data.models.Tag
import com.melnelix.data.models.bearerToken
import com.melnelix.data.repositories.SearchRepository
import com.melnelix.data.repositories.SessionRepository
import com.melnelix.data.repositories.selectedSessionUser
import com.melnelix.data.repositories.selectedSessionUserFlow
import com.melnelix.data.repositories.selectedUserId
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

class SearchRepositoryImpl @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val categoryDao: CategoryDao,
    private val mediaDao: MediaDao,
    private val tagDao: TagDao,
    private val recentSearchQueryDao: RecentSearchQueryDao,
    private val searchService: SearchService,
    private val ioDispatcher: CoroutineDispatcher,
) : SearchRepository {

    override suspend fun searchCategories(
        contentGroupId: Int,
        likeParam: String
    ): List<Category> {
        // The DAO result may contain null rows, so filterNotNull keeps only real categories.
        return categoryDao.searchCategoriesByName(
            contentGroupId = contentGroupId,
            likeParam = likeParam
        ).filterNotNull()
    }

    override suspend fun searchMedias(contentGroupId: Int, likeParam: String, tags: Set<Tag>): List<Media> {
        // The tag query runs only when at least one tag is given. An empty set falls back to a
        // name-only search, whose nullable result becomes an empty list.
        return if (tags.isNotEmpty()) {
            mediaDao.searchMediaByNameAndTags(
                contentGroupId = contentGroupId,
                likeParam = likeParam,
                tagIds = tags.map { it.id },
            )
        } else {
            mediaDao.searchMediaByName(
                contentGroupId = contentGroupId,
                likeParam = likeParam,
            ).orEmpty()
        }
    }

    override suspend fun searchMediasByTags(contentGroupId: Int, tagIds: List<Int>): List<Media> {
        return mediaDao.searchMediaByTags(contentGroupId, tagIds)
    }

    override val recentSearchQueriesFlow: Flow<List<RecentSearchQuery>> get() {
        // transformLatest cancels the previous user's emitAll collection when a new session user
        // arrives, so only the current user's queries are emitted. With no user, the DAO is
        // queried with user id 0.
        return sessionRepository.selectedSessionUserFlow.transformLatest { sessionUser ->
            emitAll(
                recentSearchQueryDao.getRecentSearchQueriesFlow(
                    userId = sessionUser?.userId ?: 0
                )
            )
        }
    }

    override suspend fun getSearchSuggestions(query: String): QuerySuggestions? {
        val sessionUser = sessionRepository.selectedSessionUser ?: return null

        val response = searchService.getQuerySuggestions(
            bearerToken = sessionUser.bearerToken,
            contentGroupId = sessionUser.selectedContentGroupId,
            query = query
        )

        // Any response other than Success, such as an error, becomes null, the same result as
        // having no session user.
        return (response as? NetworkResponse.Success)?.body
    }

    override suspend fun saveRecentSearchQuery(query: String, tagId: Int?) {
        // The insert, the read and the delete all run on ioDispatcher in this order, so the trim
        // also covers the row just written.
        withContext(ioDispatcher) {
            val userId = sessionRepository.selectedUserId
                ?: return@withContext // Not logged in -> Can't save recent search queries

            recentSearchQueryDao.insertOrReplace(
                entity = RecentSearchQueryEntity(
                    userId = userId,
                    query = query,
                    timestamp = System.currentTimeMillis(),
                    tagId = tagId,
                )
            )

            // Delete all but the first X most recent search queries for this user
            val recentSearchQueries = recentSearchQueryDao.getRecentSearchQueries(userId)
            // The rows beyond the first MAX_RECENT_SEARCH_QUERIES_PER_USER are deleted. For
            // example, with 7 rows, subList(5, 7) removes indices 5 and 6 and leaves 5.
            if (recentSearchQueries.size > MAX_RECENT_SEARCH_QUERIES_PER_USER) {
                recentSearchQueryDao.delete(
                    entities = recentSearchQueries.subList(
                        fromIndex = MAX_RECENT_SEARCH_QUERIES_PER_USER,
                        toIndex = recentSearchQueries.size
                    )
                )
            }
        }
    }

    companion object {
        /**
         * This is the per-user cap on stored recent search queries, used as the trim threshold in
         * saveRecentSearchQuery.
         */
        private const val MAX_RECENT_SEARCH_QUERIES_PER_USER = 5
    }
}
