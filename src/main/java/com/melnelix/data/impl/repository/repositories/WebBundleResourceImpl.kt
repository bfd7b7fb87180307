/*
 * Serves web bundle resources from a local DAO as flows and snapshot lists, and refreshes that
 * cache from a remote service. Reads go straight to the DAO. Only fetchResources touches the
 * network: on the injected dispatcher it calls the service once per session user with that user's
 * bearer token, merges the successful bodies by key, writes them, and purges entries only when
 * every call succeeded.
 */
package com.melnelix.data.impl.repository.repositories

import com.melnelix.data.impl.local.db.daos.WebBundleResourceDao
import com.melnelix.data.impl.local.db.entities.WebBundleResourceEntity
import com.melnelix.data.impl.remote.NetworkResponse
import com.melnelix.data.impl.remote.asLog
import com.melnelix.data.impl.remote.services.WebBundleResourceService
import com.melnelix.data.impl.repository.mappers.toEntity
import com.melnelix.data.models.FileRecord
import com.melnelix.data.models.WebBundleResource
import com.melnelix.data.models.bearerToken
import com.melnelix.data.repositories.SessionRepository
import com.melnelix.data.repositories.WebBundleResourceRepository
import com.melnelix.data.repositories.sessionUsers

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import logcat.LogPriority
import logcat.logcat

class WebBundleResourceImpl @Inject constructor(
    private val resourcesService: WebBundleResourceService,
    private val webResourcesDao: WebBundleResourceDao,
    private val ioDispatcher: CoroutineDispatcher
): WebBundleResourceRepository{

    override fun getWebBundleResourceFlow(key: String): Flow<WebBundleResource?> =
        webResourcesDao.getWebBundleResourceFlow(key)

    override fun getWebBundleResources(): Flow<List<WebBundleResource>> =
        webResourcesDao.getWebBundleResourcesFlow()

    override fun getResourceWith(key: String): Flow<WebBundleResource?> =
        webResourcesDao.getWebBundleResourceFlow(key)

    override fun getMicroLearningUrl(token: String): Flow<String> =
        webResourcesDao.getWebBundleResourceFlow(MICRO_LEARNING).map {
            "${it?.fileRecord?.downloadUrl}?token=$token&nova=true".replace(".zip",".html")
        }
    /**
     * A null result from the DAO becomes an empty list, so callers never get null.
     */
    private suspend fun getAllWebBundleResources() = webResourcesDao.getWebBundleResources() ?: listOf()

    /**
     * Resources that have no file record are dropped.
     */
    override suspend fun getFileRecords(): List<FileRecord> = getAllWebBundleResources().mapNotNull { web ->  web.fileRecord }

    override suspend fun fetchResources(sessionRepository: SessionRepository): List<WebBundleResource> {
        return withContext(ioDispatcher) {
            // Fetch web resources for every session user in parallel
            val deferredResources: List<Deferred<List<WebBundleResourceEntity>?>> =
                sessionRepository.sessionUsers.map { user ->
                    async {
                        val response = resourcesService.getResources(
                            authToken = user.bearerToken
                        )
                        // Any other response is logged at WARN and yields null, which marks that
                        // user's call as failed.
                        if (response is NetworkResponse.Success) {
                            response.body.map { it.toEntity() }
                        } else {
                            logcat(LogPriority.WARN) { response.asLog() }
                            null
                        }
                    }
                }

            // Waits for every user's call before merging.
            val results = deferredResources.awaitAll()
            // distinctBy keeps the first entity per key in session user order; if users A and B
            // both return key "x", A's entity is kept.
            val webResources = results
                .filterNotNull()
                .flatten()
                .distinctBy { it.key }

            // Inserts before purging. The purge runs only when every user's call succeeded, so a
            // failed call keeps the cached resources.
            webResourcesDao.insertOrReplace(webResources)
            // With no session users, results is empty, none returns true, and purge receives an
            // empty key list.
            if (results.none { it == null }) {
                webResourcesDao.purgeDigitalSalesRooms(webResources.map { it.key })
            }
            webResources
        }
    }
}
