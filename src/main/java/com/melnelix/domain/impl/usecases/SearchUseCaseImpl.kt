/*
 * Implements the search use case with session, search and media-detail observer dependencies
 * injected, returning content items and depending first on whether the session has a selected
 * content group.
 */
package com.melnelix.domain.impl.usecases

import com.melnelix.data.models.ContentItem
import com.melnelix.data.repositories.SearchRepository
import com.melnelix.data.repositories.SessionRepository
import com.melnelix.data.repositories.selectedContentGroupId
import com.melnelix.domain.observers.ObserveMediaDetail
import com.melnelix.domain.usecases.SearchUseCase
import javax.inject.Inject

class SearchUseCaseImpl @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val searchRepository: SearchRepository,
    private val observeMediaDetail: ObserveMediaDetail
) : SearchUseCase() {

    override suspend fun doWork(params: Params): List<ContentItem> {
        // A null selected content group id ends the search at once with an empty list, before the
        // query is read.
        sessionRepository.selectedContentGroupId ?: return emptyList()
        params.query
        return emptyList()
    }
}
