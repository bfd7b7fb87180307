/*
 * Keeps the local media table and its link tables in step with the server, and serves media reads
 * and basket, favorites and collection changes from the database. Most reads hand back DAO queries
 * or flows unchanged. fetchMedias sends one request per session user at the same time, merges the
 * results, upserts the medias, and then upserts the category, tag and email-template links. A link
 * is kept only if its category, tag or template row already exists, so those tables must be filled
 * before this sync or their links are dropped. Stale rows are purged only when every user's
 * request succeeded.
 */
package com.melnelix.data.impl.repository.repositories

import com.melnelix.data.impl.local.db.daos.CategoryDao
import com.melnelix.data.impl.local.db.daos.EmailTemplateDao
import com.melnelix.data.impl.local.db.daos.MediaDao
import com.melnelix.data.impl.local.db.daos.TagDao
import com.melnelix.data.impl.local.db.daos.relationships.BasketMediaDao
import com.melnelix.data.impl.local.db.daos.relationships.CategoryMediaDao
import com.melnelix.data.impl.local.db.daos.relationships.CollectionMediaDao
import com.melnelix.data.impl.local.db.daos.relationships.FavoritesMediaDao
import com.melnelix.data.impl.local.db.daos.relationships.MediaEmailTemplateDao
import com.melnelix.data.impl.local.db.daos.relationships.MediaTagDao
import com.melnelix.data.impl.local.db.entities.relationships.BasketMediaCrossRef
import com.melnelix.data.impl.local.db.entities.relationships.CollectionMediaCrossRef
import com.melnelix.data.impl.local.db.entities.relationships.FavoritesMediaCrossRef
import com.melnelix.data.impl.remote.NetworkResponse
import com.melnelix.data.impl.remote.asLog
import com.melnelix.data.impl.remote.requests.PostEmailRequest
import com.melnelix.data.impl.remote.services.EmailService
import com.melnelix.data.impl.remote.services.MediaService
import com.melnelix.data.impl.repository.mappers.categoryMediaCrossRefs
import com.melnelix.data.impl.repository.mappers.mediaEmailTemplateCrossRefs
import com.melnelix.data.impl.repository.mappers.mediaTagCrossRefs
import com.melnelix.data.impl.repository.mappers.toEntity
import com.melnelix.data.models.Media
import com.melnelix.data.models.SessionUser
import com.melnelix.data.models.bearerToken
import com.melnelix.data.models.selectedSessionUser
import com.melnelix.data.repositories.LanguageRepository
import com.melnelix.data.repositories.MediaRepository
import com.melnelix.data.repositories.SessionRepository
import com.melnelix.data.repositories.contentSelectionLanguageIds
import com.melnelix.data.repositories.selectedLanguageId

import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import logcat.LogPriority.DEBUG
import logcat.LogPriority.WARN
import logcat.logcat

/**
 * ioDispatcher is used only by markAsSeen, fetchMedias and postEmail. Every other method runs on
 * the caller's context and relies on the DAO for threading.
 */
internal class MediaRepositoryImpl @Inject constructor(
    private val mediaDao: MediaDao,
    private val mediaService: MediaService,
    private val emailService: EmailService,
    private val categoryDao: CategoryDao,
    private val categoryMediaDao: CategoryMediaDao,
    private val tagDao: TagDao,
    private val mediaTagDao: MediaTagDao,
    private val basketMediaDao: BasketMediaDao,
    private val collectionMediaDao: CollectionMediaDao,
    private val favoritesMediaDao: FavoritesMediaDao,
    private val emailTemplateDao: EmailTemplateDao,
    private val mediaEmailTemplateDao: MediaEmailTemplateDao,
    private val sessionRepository: SessionRepository,
    private val languageRepository: LanguageRepository,
    private val ioDispatcher: CoroutineDispatcher,
): MediaRepository {

    override fun getMediaCount(): Flow<Int> {
        return mediaDao.getMediaCount()
    }

    override fun getDownloadableMedias(): Flow<List<Media>> {
        return mediaDao.getDownloadableMedias()
    }

    override suspend fun getMedias(mediaIds: List<Int>): List<Media> {
        return mediaDao.getMedias(mediaIds)
    }

    override fun getMediaFlow(mediaId: Int): Flow<Media?> {
        return mediaDao.getMediaFlow(mediaId)
    }

    override fun getContentGroupMediasFlow(contentGroupIds: List<Int>): Flow<List<Media>> {
        return mediaDao.getContentGroupMediasFlow(contentGroupIds)
    }

    override fun getCategoryMediasFlow(categoryId: Int): Flow<List<Media>> {
        return mediaDao.getCategoryMediasFlow(categoryId)
    }

    override suspend fun getCollectionMedias(collectionIds: List<UUID>): List<Media> {
        return mediaDao.getCollectionMedias(collectionIds)
    }

    override fun getCollectionMediasFlow(collectionId: UUID): Flow<List<Media>> {
        return mediaDao.getCollectionMediasFlow(collectionId)
    }

    override fun getBasketMediasFlow(userId: Int): Flow<List<Media>> {
        return mediaDao.getBasketMediasFlow(userId)
    }

    override fun getFavoriteMediasFlow(userId: Int): Flow<List<Media>> {
        return mediaDao.getFavoriteMediasFlow(userId)
    }

    override fun getNewMediaFlow(): Flow<List<Media>> {
        // orEmpty turns a null emission into an empty list, so collectors never get null.
        return mediaDao.getNewMediasFlow(true).map { it.orEmpty() }
    }

    override suspend fun getUnseenUntypedMediasBySessionUser(userId: Int): List<Media> {
        return mediaDao.getUnseenUntypedMediasBySessionUser(userId)
    }

    /**
     * Sets isNew to false on the given rows, which removes them from getNewMediaFlow's results.
     */
    override suspend fun markAsSeen(mediaIds: List<Int>) = withContext(ioDispatcher) {
        mediaDao.setIsNewValueFor(false, mediaIds)
    }

    override fun getMediaInBasketFlow(mediaId: Int, userId: Int): Flow<Boolean> {
        return basketMediaDao.getMediaInBasketFlow(mediaId, userId)
    }

    override fun getMediaInFavoritesFlow(mediaId: Int, userId: Int): Flow<Boolean> {
        return favoritesMediaDao.getMediaInFavoritesFlow(mediaId, userId)
    }

    override suspend fun setMediasInBasket(
        userId: Int,
        mediaIds: List<Int>,
        inBasket: Boolean
    ): Boolean {

        // Only links that already exist for the requested ids come back, so the size of this list
        // counts how many of mediaIds are already in the basket.
        val basketMediaCrossRefs = basketMediaDao.getBasketMediaCrossRefs(
            userId = userId,
            mediaIds = mediaIds,
        )

        return when {
            // Adding writes rows only when at least one id is missing. With ids [4, 7, 9] and only
            // 7 stored, 1 < 3, so all three rows are upserted with sort 0, 1, 2 and the existing
            // row for 7 is replaced. If every id is already present, nothing is written and the
            // method returns false. An empty mediaIds also returns false, because 0 < 0 fails.
            inBasket && basketMediaCrossRefs.size < mediaIds.size -> {
                basketMediaDao.insertOrReplace(
                    mediaIds.map { mediaId ->
                        BasketMediaCrossRef(
                            userId = userId,
                            mediaId = mediaId,
                            sort = mediaIds.indexOf(mediaId),
                        )
                    }
                )
                true
            }
            // Removing deletes only the links that were found. It returns true if at least one row
            // was removed, and false if none of the ids were in the basket.
            !inBasket && basketMediaCrossRefs.isNotEmpty() -> {
                basketMediaDao.delete(entities = basketMediaCrossRefs)
                true
            }
            else -> false
        }
    }

    /**
     * Rewrites every basket link so that its sort equals the media's position in the list. [A, B,
     * C] gives 0, 1, 2. indexOf returns the first match, so a media that appears twice gets its
     * first position.
     */
    override suspend fun sortMediasInBasket(
        userId: Int,
        medias: List<Media>
    ) {
        basketMediaDao.insertOrReplace(
            medias.map { media ->
                BasketMediaCrossRef(
                    userId = userId,
                    mediaId = media.id,
                    sort = medias.indexOf(media),
                )
            }
        )
    }

    /**
     * Works the same way as sortMediasInBasket, but orders links inside one collection instead of
     * a user's basket.
     */
    override suspend fun sortMediasInCollection(
        collection: UUID,
        medias: List<Media>
    ) {
        collectionMediaDao.insertOrReplace(
            medias.map { media ->
                CollectionMediaCrossRef(
                    collectionId = collection,
                    mediaId = media.id,
                    sort = medias.indexOf(media),
                )
            }
        )
    }

    /**
     * Uses the same add and remove rules as setMediasInBasket. Favorites links have no sort
     * column, so order is not stored.
     */
    override suspend fun setMediasInFavorites(
        userId: Int,
        mediaIds: List<Int>,
        inFavorites: Boolean
    ): Boolean {

        val favoritesMediaCrossRefs = favoritesMediaDao.getFavoritesMediaCrossRefs(
            userId = userId,
            mediaIds = mediaIds,
        )

        return when {
            inFavorites && favoritesMediaCrossRefs.size < mediaIds.size -> {
                favoritesMediaDao.insertOrReplace(
                    mediaIds.map { mediaId ->
                        FavoritesMediaCrossRef(
                            userId = userId,
                            mediaId = mediaId,
                        )
                    }
                )
                true
            }
            !inFavorites && favoritesMediaCrossRefs.isNotEmpty() -> {
                favoritesMediaDao.delete(entities = favoritesMediaCrossRefs)
                true
            }
            else -> false
        }
    }

    override suspend fun fetchMedias(
        contentGroupIdsBySessionUser: Map<SessionUser, List<Int>>
    ): List<Media> = withContext(ioDispatcher) {

        // Despite its name, this holds (session user, fetched medias) pairs. Each entry runs in
        // its own async child of the withContext scope. A non-Success response becomes null and is
        // filtered out, so one user's failure does not drop the others. An exception thrown inside
        // an async still fails awaitAll and the whole call.
        val languages = contentGroupIdsBySessionUser.mapNotNull { (sessionUser, contentGroupIds) ->

            /* Map each SessionUser to Deferred<Pair<SessionUser, List<MediaDto>>>? so we can
             * retain a reference to both the SessionUser and the Media
             */
            async {
                mediaService.getMedias(
                    bearerToken = sessionUser.bearerToken,
                    contentGroupIds = contentGroupIds,
                    languages = buildList {
                        // The language codes are worked out again for each user. It uses the codes
                        // of the content-selection languages and skips null entries. When none are
                        // found, it falls back to the selected language's code, and then to "en".
                        // If languages are found but all of them are null, the list stays empty.
                        val languages = languageRepository.getLanguages(
                            languageIds = sessionRepository.contentSelectionLanguageIds,
                        )
                        if (languages.isNotEmpty())
                            addAll(elements = languages.mapNotNull { it?.code })
                        else add(
                            element = languageRepository.getLanguage(
                                languageId = sessionRepository.selectedLanguageId,
                            )?.code ?: "en"
                        )
                    }
                ).let { medias ->
                    when (medias) {
                        is NetworkResponse.Success -> Pair(
                            first = sessionUser,
                            second = medias.body,
                        )
                        else -> {
                            // Failures are only logged. Their only lasting effect is that
                            // allFetched becomes false, which turns off every purge below.
                            logcat(priority = WARN) {
                                medias.asLog()
                            }
                            null
                        }
                    }
                }
            }

        }.awaitAll().filterNotNull()
        // True only when every user's request succeeded. An empty input map also gives true,
        // because 0 == 0.
        val allFetched = languages.size == contentGroupIdsBySessionUser.size

        // Merges the DTOs from all users and keeps the first copy of each id. This list feeds the
        // three link syncs, which therefore see each media once.
        val mediaDtos = languages.map { (_, medias) -> medias }.flatten().distinctBy { it.id }

        // Each pair maps back to the original session user so that we can set the session id
        // associated with each media
        val mediasBySessionUserId = languages.map { (sessionUser, medias) ->
            medias.map { media ->
                media.toEntity(
                    accountId = sessionUser.accountId,
                )
            }
        }.flatten().distinctBy { it.id }.also { medias ->
            mediaDao.insertOrReplace(entities = medias)
            // The purge runs only below 1,000 ids. With 1,000 or more fetched medias, rows absent
            // from this fetch stay in the table. The purge is also skipped when any request
            // failed.
            if (medias.size < 1_000 && allFetched) {
                // Deletes media rows whose id is not in this fetch. An id returned by any user
                // keeps its row.
                mediaDao.purgeMedia(
                    validMediaIds = medias
                        .map { media -> media.id }
                )
            }
        }

        // Each category link needs one category lookup, and links to categories that are not
        // stored locally are dropped. The filtered list is both upserted and passed to the purge.
        mediaDtos
            .flatMap { media ->
                media.categoryMediaCrossRefs
                    .filter { categoryMedia ->
                        categoryDao.getCategory(
                            categoryId = categoryMedia.categoryId,
                        ) != null
                    }
            }.also { categoryMedias ->
                categoryMediaDao.insertOrReplace(
                    entities = categoryMedias,
                )
                // The purge receives exactly the filtered set that was just inserted, and runs only
                // when every request succeeded.
                if (allFetched) categoryMediaDao.purgeCategoryMedias(
                    validRefs = categoryMedias,
                )
            }

        // Works the same way as the category links, checking each link's tag id against the tag
        // table before upserting and purging.
        mediaDtos
            .flatMap { media ->
                media.mediaTagCrossRefs
                    .filter { mediaTag ->
                        tagDao.getTag(
                            tagId = mediaTag.tagId,
                        ) != null
                    }
            }.also { mediaTags ->
                mediaTagDao.insertOrReplace(
                    entities = mediaTags,
                )
                // Runs only when all requests succeeded, so links belonging to a user whose fetch
                // failed are not deleted.
                if (allFetched) mediaTagDao.purgeMediaTags(
                    validRefs = mediaTags,
                )
            }

        // Works the same way for email-template links. A link is kept only if its template row
        // exists locally.
        mediaDtos
            .flatMap { media ->
                media.mediaEmailTemplateCrossRefs
                    .filter { mediaEmailTemplate ->
                        emailTemplateDao.getEmailTemplate(
                            emailTemplateId = mediaEmailTemplate
                                .emailTemplateId
                        ) != null
                    }
            }.also { mediaEmailTemplates ->
                mediaEmailTemplateDao.insertOrReplace(
                    entities = mediaEmailTemplates,
                )
                // Uses the same all-succeeded guard as the category and tag purges. It receives
                // the filtered list that was just inserted.
                if (allFetched) mediaEmailTemplateDao.purgeMediaEmailTemplateCrossRefs(
                    except = mediaEmailTemplates
                )
            }

        // Returns the entities built from the fetch, de-duplicated by id. When several users
        // return the same media, the accountId is taken from the first user in the map's iteration
        // order.
        return@withContext mediasBySessionUserId
    }

    /**
     * The bearer token comes from the currently selected session user. If no user is selected, an
     * empty string is sent and the outcome depends on the server's response.
     */
    override suspend fun postEmail(body: String, from: String, subject: String, to: String, filename: String, uri: String): Boolean = withContext(ioDispatcher) {
        val accessToken = sessionRepository.sessionFlow.value.selectedSessionUser?.bearerToken ?: ""

        return@withContext emailService.postEmail(
            bearerToken = accessToken,
            postEmailRequest = PostEmailRequest(
                body = body,
                from = from,
                subject = subject,
                to = to,
                filename = filename,
                uri = uri
            )
        ).let {
            // Only Success counts as sent; every other response returns false.
            when(it) {
                is NetworkResponse.Success -> {
                    logcat(priority = DEBUG) {
                        "success"
                    }
                    true
                }

                else -> {
                    logcat(priority = DEBUG) {
                        "fail"
                    }
                    false
                }
            }
        }
    }
}
