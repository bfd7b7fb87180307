/*
 * Serves content groups from DAO flows and refreshes them from the remote service account by
 * account. selectedContentGroupFlow follows the selected session user and, through
 * transformLatest, drops the previous group flow whenever that user changes. fetchContentGroups
 * requests all accounts concurrently and merges each returned DTO with its stored row. It then
 * writes the result and purges using the fetched ids plus the stored ids of accounts that could
 * not be fetched. Writes run on ioDispatcher, and plain reads return DAO flows directly.
 */
package com.melnelix.data.impl.repository.repositories

import com.melnelix.data.impl.local.db.daos.ContentGroupDao
import com.melnelix.data.impl.remote.NetworkResponse
import com.melnelix.data.impl.remote.asLog
import com.melnelix.data.impl.remote.responses.GetContentGroupsResponse
import com.melnelix.data.impl.remote.services.ContentGroupService
import com.melnelix.data.impl.repository.mappers.toEntity
import com.melnelix.data.models.ContentGroup
import com.melnelix.data.repositories.ContentGroupRepository
import com.melnelix.data.repositories.SessionRepository
import com.melnelix.data.repositories.getAccessTokenForAccount
import com.melnelix.data.repositories.selectedSessionUserFlow

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest

import logcat.LogPriority
import logcat.logcat

internal class ContentGroupRepositoryImpl @Inject constructor(
    private val contentGroupDao: ContentGroupDao,
    private val contentGroupService: ContentGroupService,
    private val sessionRepository: SessionRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : ContentGroupRepository {

    /**
     * When there is no selected user, the id falls back to 0.
     */
    override val selectedContentGroupFlow: Flow<ContentGroup?> = sessionRepository.selectedSessionUserFlow
        .transformLatest { user ->
            emitAll(contentGroupDao.getContentGroupFlow(user?.selectedContentGroupId ?: 0))
        }

    override suspend fun updateContentGroupDownloaded(groupId: Int, isDownload: Boolean) {
        withContext(ioDispatcher) {
            contentGroupDao.updateContentGroupDownloaded(groupId, isDownload)
        }
    }

    override fun getContentGroupFlow(contentGroupId: Int): Flow<ContentGroup?> {
        return contentGroupDao.getContentGroupFlow(contentGroupId)
    }

    override fun getContentGroupsForAccountFlow(accountId: Int): Flow<List<ContentGroup>> {
        return contentGroupDao.getContentGroupsForAccountFlow(accountId)
    }

    override suspend fun fetchContentGroups(accountIds: List<Int>): List<ContentGroup> = withContext(ioDispatcher) {
        val contentGroupsResponsesDeferred = accountIds.map { accountId ->
            async {
                // An account without an access token yields null, which later marks it as skipped.
                val accessToken = sessionRepository.getAccessTokenForAccount(accountId) ?: return@async null
                val response = contentGroupService.getContentGroups(accessToken)
                // Any non-success response is logged and treated the same as a missing token.
                if (response !is NetworkResponse.Success<*>) {
                    logcat(LogPriority.WARN) { response.asLog() }
                    return@async null
                }
                val responseBody = response.body as GetContentGroupsResponse
                responseBody.contentGroups.values.map { contentGroupDto ->
                    val contentGroup = getContentGroupFlow(contentGroupDto.id).first()
                    contentGroupDto.toEntity(accountId, contentGroup)
                }
            }
        }
        // awaitAll keeps the order of accountIds, so index i here belongs to accountIds[i]; for
        // example, ids [5, 7] with no token for 7 give [list, null], and the stored ids of account
        // 7 join the purge list.
        val contentGroupsResponses = contentGroupsResponsesDeferred.awaitAll()
        val contentGroupEntities = contentGroupsResponses.filterNotNull().flatten()
        // Stored groups of skipped accounts are kept by the purge.
        val skippedGroupIds = accountIds
            .filterIndexed { index, _ -> contentGroupsResponses[index] == null }
            .flatMap { accountId -> getContentGroupsForAccountFlow(accountId).first().map { it.id } }
        contentGroupDao.insertOrReplace(contentGroupEntities)
        contentGroupDao.purgeGroups(contentGroupEntities.map { it.id } + skippedGroupIds)
        // Only freshly fetched entities are returned; stored groups of skipped accounts are not
        // included.
        return@withContext contentGroupEntities
    }
}
