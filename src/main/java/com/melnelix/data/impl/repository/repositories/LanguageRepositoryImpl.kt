/*
 * Serves languages and their labels from the local database and refreshes both from the network
 * for each session user. Reads delegate to the DAOs, and the list flows drop null rows.
 * fetchLanguages requests each user's languages concurrently on the injected dispatcher, stores
 * the union, and purges stale data only if every request succeeded. It then passes each user's
 * languages to fetchLanguageLabels, which requests labels per user and language pair. Failed
 * responses are logged and contribute nothing instead of aborting the batch.
 */
package com.melnelix.data.impl.repository.repositories

import com.melnelix.data.impl.local.db.daos.LanguageDao
import com.melnelix.data.impl.local.db.daos.LanguageLabelDao
import com.melnelix.data.impl.remote.NetworkResponse
import com.melnelix.data.impl.remote.asLog
import com.melnelix.data.impl.remote.services.LanguageService
import com.melnelix.data.impl.repository.mappers.toEntity
import com.melnelix.data.models.Language
import com.melnelix.data.models.LanguageLabel
import com.melnelix.data.models.SessionUser
import com.melnelix.data.models.bearerToken
import com.melnelix.data.repositories.LanguageRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import logcat.LogPriority
import logcat.logcat

internal class LanguageRepositoryImpl @Inject constructor(
    private val languageService: LanguageService,
    private val languageDao: LanguageDao,
    private val languageLabelDao: LanguageLabelDao,
    private val dispatcher: CoroutineDispatcher,
) : LanguageRepository {

    override fun getAllLanguagesFlow(): Flow<List<Language?>> = languageDao.getAllLanguagesFlow()

    override suspend fun getLanguage(languageId: Int): Language? = languageDao.getLanguage(languageId)

    override fun getLanguageFlow(languageId: Int): Flow<Language?> =
        languageDao.getLanguageFlow(languageId)

    override suspend fun getLanguages(languageIds: List<Int>): List<Language?> =
        languageDao.getLanguages(languageIds)

    /**
     * Unlike getLanguages, which passes nullable entries through as the DAO returns them, this
     * flow removes null entries from each emitted list.
     */
    override fun getLanguagesFlow(languageIds: List<Int>): Flow<List<Language>> =
        languageDao.getLanguagesFlow(languageIds).map { it.filterNotNull() }

    override fun getLanguageLabelsForLanguageFlow(languageId: Int): Flow<List<LanguageLabel>> =
        languageLabelDao.getLanguageLabelsForLanguageFlow(languageId).map { it.filterNotNull() }

    override suspend fun fetchLanguages(sessionUsers: Iterable<SessionUser>): List<Language> =
        withContext(dispatcher) {
            // Fetch the languages of every session user in parallel; failed responses are logged and skipped
            val languageResponsesDeferred = sessionUsers.map { sessionUser ->
                async {
                    // Each task yields a user paired with their languages, or null on a
                    // non-success response, so later steps can tell a failed request from a
                    // successful empty one.
                    when (val response = languageService.getLanguages(sessionUser.bearerToken)) {
                        is NetworkResponse.Success -> sessionUser to response.body.map { it.toEntity() }
                        else -> {
                            logcat(LogPriority.WARN) { response.asLog() }
                            null
                        }
                    }
                }
            }

            // awaitAll keeps the order of sessionUsers and rethrows if any task throws, so only
            // non-success responses are tolerated.
            val languageResponses = languageResponsesDeferred.awaitAll()
            val languagesResponse = languageResponses.filterNotNull()

            // Example: user A receives ids [1, 2] and user B receives [2, 3]; the stored list is
            // [1, 2, 3], with id 2 taken from A because distinctBy keeps the first occurrence.
            val languagesToPersist = languagesResponse
                .map { it.second }
                .flatten()
                .distinctBy { it.id }

            // The insert runs even when some requests failed, so partial results are still stored;
            // only the purges below depend on full success.
            languageDao.insertOrReplace(languagesToPersist)

            languagesToPersist
                .map { it.id }
                .let {
                    // Both purges run after the insert with the ids just stored, only when every
                    // request succeeded.
                    if (languageResponses.none { response -> response == null }) {
                        languageDao.purgeLanguages(validIds = it)
                        languageLabelDao.purgeLanguageLabelsById(languageIds = it)
                    }
                }

            // Fetch the labels of each language for the session user it was received with
            fetchLanguageLabels(
                languagesBySessionUser = languagesResponse.toMap()
            )

            // Returns the deduplicated languages; the labels returned by fetchLanguageLabels are
            // not used here.
            languagesToPersist
        }

    /**
     * A language shared by two users is requested once for each user; the duplicate labels are
     * collapsed after awaiting.
     */
    private suspend fun fetchLanguageLabels(languagesBySessionUser: Map<SessionUser, List<Language>>): List<LanguageLabel> =
        withContext(dispatcher) {
            // Creates one task per user and language pair: in the example above, A with [1, 2] and
            // B with [2, 3] gives four requests.
            val languageLabelsResponseDeferred = languagesBySessionUser
                .flatMap { (sessionUser, languages) ->
                    languages.map { language ->
                        async {
                            // The language id is passed to toEntity so each label is tied to the
                            // language it was requested for.
                            when (val response = languageService.getLanguageLabels(
                                sessionUser.bearerToken,
                                language.id
                            )) {
                                is NetworkResponse.Success -> response.body.map { languageLabelDto ->
                                    languageLabelDto.toEntity(language.id)
                                }
                                else -> {
                                    logcat(LogPriority.WARN) { response.asLog() }
                                    null
                                }
                            }
                        }
                    }
                }

            // Labels are unique per language id and key
            val languageLabels = languageLabelsResponseDeferred.awaitAll()
                .filterNotNull()
                .flatten()
                .distinctBy { listOf(it.languageId, it.key) }

            // No purge follows this insert, so labels from failed requests keep their previously
            // stored rows.
            languageLabelDao.insertOrReplace(languageLabels)

            languageLabels
        }

}
