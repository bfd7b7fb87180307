/*
 * Serves one user's presentations from the local database as a Flow, and refreshes them from the
 * remote service for several session users at once. Each user's request runs in parallel on the IO
 * dispatcher. Failed responses are logged and skipped. Each successful batch is mapped to entities
 * and written to the DAO, and the batches are joined into one returned list.
 */
package com.melnelix.data.impl.repository.repositories

import com.melnelix.data.impl.local.db.daos.PresentationDao
import com.melnelix.data.impl.remote.NetworkResponse
import com.melnelix.data.impl.remote.asLog
import com.melnelix.data.impl.remote.services.PresentationsService
import com.melnelix.data.impl.repository.mappers.toEntity
import com.melnelix.data.models.Presentation
import com.melnelix.data.models.SessionUser
import com.melnelix.data.models.bearerToken
import com.melnelix.data.repositories.PresentationRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import logcat.LogPriority
import logcat.logcat

internal class PresentationRepositoryImpl @Inject constructor(
    private val presentationDao: PresentationDao,
    private val presentationService: PresentationsService,
    private val ioDispatcher: CoroutineDispatcher
) : PresentationRepository {
    /**
     * Reads only the DAO and never triggers a network fetch.
     */
    override fun getPresentations(userId: Int): Flow<List<Presentation>> =
        presentationDao.getPresentations(userId)

    // Fetched presentations are persisted to the DAO and returned to the caller.
    override suspend fun fetchPresentations(sessionUsers: Iterable<SessionUser>): List<Presentation> {
        // withContext waits for every async child, and an exception thrown in one cancels the
        // others.
        return withContext(ioDispatcher) {
            // Starts one request per session user, and awaitAll keeps the input order. For three
            // users where the second fails, the result is [list1, null, list3], which filters to
            // two lists. Empty input returns an empty list with no calls.
            sessionUsers.map { user ->
                async {
                    val response = presentationService.getPresentations(user.bearerToken)
                    // Any non-Success response becomes null after logging, so one failing user
                    // does not fail the whole fetch.
                    val body = when (response) {
                        is NetworkResponse.Success -> response.body
                        else -> {
                            logcat(LogPriority.WARN) { response.asLog() }
                            null
                        }
                    }
                    body
                }
            }.awaitAll()
                .filterNotNull()
                .map { dtos ->
                    dtos.map { it.toEntity() }.also { presentations ->
                        presentationDao.insertOrReplace(presentations)
                    }
                }
                .flatten()
        }
    }
}
