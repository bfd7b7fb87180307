/*
 * Runs a text search within the session's selected content group and emits the results once, as a
 * list. With no group selected, it emits an empty list without searching.
 */
package com.melnelix.domain.impl.observers

import com.melnelix.data.models.ContentItem
import com.melnelix.data.repositories.SearchRepository
import com.melnelix.data.repositories.SessionRepository
import com.melnelix.data.repositories.selectedContentGroupId
import com.melnelix.domain.observers.ObserveSearchResults
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class ObserveSearchResultsImpl @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val searchRepository: SearchRepository
) : ObserveSearchResults() {
    override fun createFlow(params: Params): Flow<List<ContentItem>> {
        return sessionRepository.selectedContentGroupId?.let { contentGroupId ->
            val likeParam = "%${params.query.trim()}%"
            flow {
                val fixedQuery = likeParam.trim()
                val searchResults = searchRepository.searchMedias(
                    contentGroupId = contentGroupId,
                    likeParam = fixedQuery,
                    tags = params.tags
                ).distinctBy { it.id }

                emit(searchResults)
            }
        } ?: flowOf(emptyList())
    }
}
