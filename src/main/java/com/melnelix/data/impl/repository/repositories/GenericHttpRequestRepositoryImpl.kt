/*
 * Queues HTTP requests in a local table and later replays them for the selected account.
 * insertRequest stores a url, verb and body, and postAllRequests collects the stored list, sends
 * each entry with a bearer token and removes it only on success. postAllRequests suspends until
 * the collected flow completes.
 */
package com.melnelix.data.impl.repository.repositories

import com.melnelix.data.impl.local.db.daos.GenerichHttpRequestDao
import com.melnelix.data.impl.local.db.entities.GenericHttpRequestEntity
import com.melnelix.data.impl.remote.NetworkResponse
import com.melnelix.data.impl.remote.asLog
import com.melnelix.data.impl.remote.services.GenericHttpRequestService
import com.melnelix.data.repositories.GenericHttpRequestRepository
import com.melnelix.data.repositories.SessionRepository
import com.melnelix.data.repositories.getAccessTokenForAccount
import com.melnelix.data.repositories.selectedAccountId
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import logcat.LogPriority
import logcat.logcat

class GenericHttpRequestRepositoryImpl @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val generichHttpRequestDao: GenerichHttpRequestDao,
    private val genericHttpRequestService: GenericHttpRequestService,
    private val ioDispatcher: CoroutineDispatcher,
) : GenericHttpRequestRepository {
    /**
     * The getter calls getAllRequests on every access, so each read gets a fresh flow from the
     * DAO.
     */
    private val requests: Flow<List<GenericHttpRequestEntity>>
        get() = generichHttpRequestDao.getAllRequests()

    override suspend fun postAllRequests(): Unit = withContext(ioDispatcher) {
        // With no selected account, nothing is collected or sent and the call returns at once.
        sessionRepository.selectedAccountId?.let { accountId ->
            val token = sessionRepository.getAccessTokenForAccount(accountId)

            // A new emission cancels work on the previous list and starts again from the first
            // entry of the new one.
            requests.collectLatest { list ->
                list.forEach { request ->
                    val url = request.url

                    // Verbs are matched exactly and case-sensitively, so "post" falls to the null
                    // branch.
                    val response = when (request.verb) {
                        "POST" -> {
                            genericHttpRequestService.post(url, "Bearer $token", request.body)
                        }
                        "DELETE" -> {
                            genericHttpRequestService.delete(url, "Bearer $token")
                        }
                        "PUT" -> {
                            genericHttpRequestService.put(url, "Bearer $token", request.body)
                        }
                        "GET" -> {
                            genericHttpRequestService.get(url, "Bearer $token")
                        }
                        else -> null
                    }

                    when (response) {
                        // The stored request is removed only once the server accepted it
                        is NetworkResponse.Success -> {
                            generichHttpRequestDao.delete(request)
                        }
                        // An entry with an unrecognized verb is never deleted, so it is warned
                        // about again on each pass.
                        null -> {
                            logcat(LogPriority.WARN) { "UNKNOWN HTTP REQUEST VERB" }
                        }
                        else -> logcat(LogPriority.WARN) { response.asLog() }
                    }
                }
            }
        }
    }

    /**
     * No verb check happens here, so any verb string is stored as given.
     */
    override suspend fun insertRequest(url: String, verb: String, body: String) {
        generichHttpRequestDao.insert(GenericHttpRequestEntity(url = url, verb = verb, body = body))
    }
}
