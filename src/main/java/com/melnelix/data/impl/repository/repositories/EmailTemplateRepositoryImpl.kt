/*
 * Reads email templates from a local DAO, refreshes them from the network for several session
 * users, and posts media share requests. fetchTemplates sends one request per session user in
 * parallel on the IO dispatcher, then merges the results and stores them in the DAO.
 * getTemplatesForMedias reads only the DAO. postShareMedia builds its request from the current
 * session's counters and the selected user's token, and updates the session only when the call
 * succeeds.
 */
package com.melnelix.data.impl.repository.repositories

import com.melnelix.data.impl.local.db.daos.EmailTemplateDao
import com.melnelix.data.impl.remote.NetworkResponse
import com.melnelix.data.impl.remote.asLog
import com.melnelix.data.impl.remote.requests.PostShareMediaRequest
import com.melnelix.data.impl.remote.services.DigitalSalesRoomService
import com.melnelix.data.impl.remote.services.EmailTemplateService
import com.melnelix.data.impl.repository.mappers.toEntity
import com.melnelix.data.models.EmailTemplate
import com.melnelix.data.models.SessionUser
import com.melnelix.data.models.bearerToken
import com.melnelix.data.repositories.EmailTemplateRepository
import com.melnelix.data.repositories.SessionRepository
import com.melnelix.data.repositories.selectedSessionUser
import com.melnelix.data.repositories.session
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import logcat.LogPriority
import logcat.logcat

class EmailTemplateRepositoryImpl @Inject constructor(
    private val emailTemplateDao: EmailTemplateDao,
    private val emailTemplateService: EmailTemplateService,
    private val digitalSalesRoomService: DigitalSalesRoomService,
    private val sessionRepository: SessionRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : EmailTemplateRepository {

    // Returns only the templates shared by every one of the given medias.
    override suspend fun getTemplatesForMedias(mediaIds: List<Int>): List<EmailTemplate> {
        // Each media's templates become a mutable set, and reduce keeps only the entries common to
        // all sets by shrinking the first set in place. For example, media 1 → {A, B} and media 2
        // → {B, C} gives [B]. Repeated media ids collapse into one key. An empty id list skips
        // reduce through takeIf, which would otherwise throw, and returns an empty list.
        return mediaIds.associateWith { emailTemplateDao.getEmailTemplatesForMedia(it).toMutableSet() }
            .values
            .takeIf { it.isNotEmpty() }
            ?.reduce { common, other -> common.retainAll(other); common }
            ?.toList()
            ?: emptyList()
    }

    override suspend fun fetchTemplates(sessionUsers: Iterable<SessionUser>): List<EmailTemplate> {
        return withContext(ioDispatcher) {
            // A failed response is logged and becomes null, so one user's failure does not drop
            // the other users' templates. Templates returned for more than one user are kept once,
            // by the first id seen, before being mapped and written with insertOrReplace.
            sessionUsers.map { sessionUser ->
                async {
                    val response = emailTemplateService.getFollowupTemplates(sessionUser.bearerToken)
                    if (response is NetworkResponse.Success) {
                        response.body
                    } else {
                        logcat(LogPriority.WARN) { response.asLog() }
                        null
                    }
                }
            }.awaitAll().filterNotNull().flatten().distinctBy { it.id }
                .map { it.toEntity() }.also { emailTemplateDao.insertOrReplace(it) }
        }
    }

    override suspend fun postShareMedia(
        uuid: UUID,
        mediaIds: List<Int>,
        privacySetting: String,
        pending: Int,
        title: String,
        group_id: Int
    ): Boolean {
        return withContext(ioDispatcher) {
            // Follow-up and token counts are read from the session at request time.
            val request = PostShareMediaRequest(
                uuid = uuid.toString(),
                mediaIds = mediaIds,
                followupCount = sessionRepository.session.followupCount,
                tokenCount = sessionRepository.session.tokenCount,
                privacySetting = privacySetting,
                pending = pending,
                title = title,
                group_id = group_id
            )
            // A session user must be selected; if none is, !! throws a NullPointerException before
            // any network call.
            val sessionUser = sessionRepository.selectedSessionUser!!
            val httpResponse = digitalSalesRoomService.postShareMedia(
                token = sessionUser.bearerToken,
                request = request
            )
            if (httpResponse is NetworkResponse.Success) {
                // The follow-up count rises only after a successful post, so later share requests
                // carry the updated count.
                sessionRepository.incrementFollowupCount()
                true
            } else {
                logcat(LogPriority.WARN) { httpResponse.asLog() }
                false
            }
        }
    }
}
