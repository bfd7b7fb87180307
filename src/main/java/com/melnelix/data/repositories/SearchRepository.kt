/*
 * Search contract scoped by content group id: categories and medias matched by a like parameter,
 * medias filtered by tags, query suggestions, and a saved recent-query history exposed as a flow.
 */
package com.melnelix.data.repositories

import com.melnelix.data.models.Category
import com.melnelix.data.models.Media
import com.melnelix.data.models.QuerySuggestions
import com.melnelix.data.models.RecentSearchQuery
import com.melnelix.data.models.Tag
import kotlinx.coroutines.flow.Flow

interface SearchRepository {

    val recentSearchQueriesFlow: Flow<List<RecentSearchQuery>>

    suspend fun searchCategories(contentGroupId: Int, likeParam: String): List<Category>

    suspend fun searchMedias(contentGroupId: Int, likeParam: String, tags: Set<Tag>): List<Media>

    /**
     * Takes tag ids rather than Tag objects, unlike searchMedias.
     */
    suspend fun searchMediasByTags(contentGroupId: Int, tagIds: List<Int>): List<Media>

    /**
     * The result is nullable, so callers must handle a missing suggestion set.
     */
    suspend fun getSearchSuggestions(query: String): QuerySuggestions?

    suspend fun saveRecentSearchQuery(query: String, tagId: Int?)
}
