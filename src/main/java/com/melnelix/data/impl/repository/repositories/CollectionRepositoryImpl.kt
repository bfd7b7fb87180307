/*
 * Keeps a local Room-style store of collections, their media, categories and content-group links
 * in step with a remote collection service. Reads go straight to the DAOs, while writes first
 * change the local tables and then push to the server for a session user. A push that fails with a
 * network error leaves the row flagged unsynced, and syncCollections later replays those rows
 * through editCollection. fetchCollections pulls every session user's collections in parallel,
 * rewrites the local rows and links, and purges stale rows only when every request succeeded.
 * Membership setters change only the link tables and report whether they touched anything.
 */
package com.melnelix.data.impl.repository.repositories

import com.melnelix.data.impl.local.db.daos.CategoryDao
import com.melnelix.data.impl.local.db.daos.CollectionDao
import com.melnelix.data.impl.local.db.daos.ContentGroupDao
import com.melnelix.data.impl.local.db.daos.MediaDao
import com.melnelix.data.impl.local.db.daos.relationships.CollectionCategoryDao
import com.melnelix.data.impl.local.db.daos.relationships.CollectionMediaDao
import com.melnelix.data.impl.local.db.daos.relationships.ContentGroupCollectionDao
import com.melnelix.data.impl.local.db.entities.relationships.CollectionMediaCrossRef
import com.melnelix.data.impl.local.db.entities.relationships.ContentGroupCollectionCrossRef
import com.melnelix.data.impl.remote.NetworkResponse
import com.melnelix.data.impl.remote.asLog
import com.melnelix.data.impl.remote.services.CollectionLegacyService
import com.melnelix.data.impl.remote.services.CollectionService
import com.melnelix.data.impl.repository.mappers.getCollectionCategoryCrossRefs
import com.melnelix.data.impl.repository.mappers.getCollectionMediaCrossRefs
import com.melnelix.data.impl.repository.mappers.getContentGroupCollectionCrossRefs
import com.melnelix.data.impl.repository.mappers.toEntity
import com.melnelix.data.impl.repository.mappers.toPostRequest
import com.melnelix.data.models.Collection
import com.melnelix.data.models.Media
import com.melnelix.data.models.SessionUser
import com.melnelix.data.models.bearerToken
import com.melnelix.data.repositories.CollectionRepository
import com.melnelix.data.repositories.SessionRepository
import com.melnelix.data.repositories.selectedSessionUser
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import logcat.LogPriority
import logcat.logcat

/**
 * Reads and local membership changes touch only the DAOs; only the create, edit and fetch paths
 * call the remote services, and fetch moves onto ioDispatcher.
 */
class CollectionRepositoryImpl @Inject constructor(
    private val collectionDao: CollectionDao,
    private val collectionService: CollectionService,
    private val collectionLegacyService: CollectionLegacyService,
    private val contentGroupCollectionDao: ContentGroupCollectionDao,
    private val contentGroupDao: ContentGroupDao,
    private val collectionCategoryDao: CollectionCategoryDao,
    private val categoryDao: CategoryDao,
    private val collectionMediaDao: CollectionMediaDao,
    private val mediaDao: MediaDao,
    private val sessionRepository: SessionRepository,
    private val ioDispatcher: CoroutineDispatcher
) :
    CollectionRepository {
    /**
     * Each read below returns whatever the DAO yields, with no network call, so it reflects only
     * what earlier fetches and local writes stored.
     */
    override suspend fun getCollection(collectionId: UUID): Collection? {
        return collectionDao.getCollection(collectionId)
    }

    override fun getCollectionFlow(collectionId: UUID): Flow<Collection?> {
        return collectionDao.getCollectionFlow(collectionId)
    }

    override fun getCollectionsFlow(collectionIds: List<UUID>): Flow<List<Collection>> {
        return collectionDao.getCollectionsFlow(collectionIds)
    }

    override fun getCollectionsForContentGroupFlow(contentGroupId: Int): Flow<List<Collection>> {
        return collectionDao.getCollectionsForContentGroupFlow(contentGroupId)
    }

    override suspend fun getCollectionMedias(collectionIds: List<UUID>): List<Media> {
        return mediaDao.getCollectionMedias(collectionIds)
    }

    override fun getCollectionMediasFlow(collectionId: UUID): Flow<List<Media>> {
        return mediaDao.getCollectionMediasFlow(collectionId)
    }

    /**
     * Replays collections flagged unsynced by earlier failed pushes, one at a time and in DAO
     * order.
     */
    override suspend fun syncCollections() {
        val unSyncedCollections = collectionDao.getUnSyncedCollections()
        // The selected session user is read once and shared by every replayed edit; if it is null,
        // editCollection only rewrites the local rows and nothing reaches the server.
        val sessionUser = sessionRepository.selectedSessionUser

        if (unSyncedCollections.isEmpty()) {
            return
        }

        unSyncedCollections.forEach {
            editCollection(it, sessionUser)
        }
    }

    /**
     * The local row is written before any network call, so the collection shows up locally even
     * when the push fails or there is no session user.
     */
    override suspend fun createCollection(collection: Collection, sessionUser: SessionUser?) {
        collectionDao.insertOrReplace(collection.toEntity())

        // The media and category links are read back from the local tables after the insert, so
        // links stored earlier for this id are sent along with the collection.
        sessionUser?.run {
            val mediaCrossRefs = collectionMediaDao.getCollectionMediaCrossRefs(collection.id)
            val categoryCrossRefs =
                collectionCategoryDao.getCollectionCategoryCrossRefs(collection.id)

            // Sort maps are keyed by the id's string form; a media link with id 7 and sort 2
            // becomes the entry "7" to 2.
            val result = collectionService.createCollection(
                token = bearerToken,
                collection.toPostRequest(
                    clientId = selectedContentGroupId,
                    mediaIds = mediaCrossRefs.map { it.mediaId },
                    categoryIds = categoryCrossRefs.map { it.categoryId },
                    categorySort = categoryCrossRefs.associate { it.categoryId.toString() to it.sort },
                    mediaSort = mediaCrossRefs.associate { it.mediaId.toString() to it.sort },
                )
            )

            // Only a network error leaves the row flagged for retry; any other non-success result
            // returns here, and the row stays as toEntity() wrote it.
            if (result !is NetworkResponse.NetworkError) return
            // Mark the stored collection as not synced so it is retried later
            collectionDao.update(collection.toEntity(isSynced = false))
            print(collectionDao.getCollection(collection.id))
        }
    }

    /**
     * Same flow as createCollection but through the edit endpoint, which is why syncCollections
     * can replay already-created collections through it.
     */
    override suspend fun editCollection(collection: Collection, sessionUser: SessionUser?) {
        collectionDao.insertOrReplace(collection.toEntity())

        sessionUser?.run {
            val mediaCrossRefs = collectionMediaDao.getCollectionMediaCrossRefs(collection.id)
            val categoryCrossRefs =
                collectionCategoryDao.getCollectionCategoryCrossRefs(collection.id)

            val result = collectionService.editCollection(
                token = bearerToken,
                collection.toPostRequest(
                    clientId = selectedContentGroupId,
                    mediaIds = mediaCrossRefs.map { it.mediaId },
                    categoryIds = categoryCrossRefs.map { it.categoryId },
                    categorySort = categoryCrossRefs.associate { it.categoryId.toString() to it.sort },
                    mediaSort = mediaCrossRefs.associate { it.mediaId.toString() to it.sort },
                )
            )

            if (result !is NetworkResponse.NetworkError) return
            // Mark the stored collection as not synced so it is retried later
            collectionDao.update(collection.toEntity(isSynced = false))
        }
    }

    /**
     * Returns true when an insert or delete ran, not when rows actually differed.
     */
    override suspend fun setMediasInCollections(
        mediaIds: List<Int>,
        collectionIds: List<UUID>,
        inCollection: Boolean
    ): Boolean {
        // These are the existing links whose collection id and media id both appear in the given
        // lists.
        val currentCollectionMediaCrossRefs = collectionMediaDao.getCollectionMediaCrossRefs(
            collectionIds = collectionIds,
            mediaIds = mediaIds,
        )
        // With 2 collections and 3 media, max is 2 * 3 = 6, so the insert branch runs whenever
        // fewer than 6 matching refs were found.
        val max = collectionIds.size * mediaIds.size
        val min = currentCollectionMediaCrossRefs.size
        val changed: Boolean
        when {
            // When even one pair is missing, every pair is written again with sort 0, relying on
            // insertOrReplace to absorb the pairs that already exist.
            inCollection && min < max -> {
                val newCollectionMediaCrossRefs = mutableListOf<CollectionMediaCrossRef>()
                collectionIds.forEach { collectionId ->
                    mediaIds.forEach { mediaId ->
                        newCollectionMediaCrossRefs.add(
                            CollectionMediaCrossRef(
                                collectionId,
                                mediaId,
                                0
                            )
                        )
                    }
                }
                collectionMediaDao.insertOrReplace(newCollectionMediaCrossRefs)
                changed = true
            }

            // Removal deletes only the links that were found, so asking to remove media that were
            // never linked returns false.
            !inCollection && currentCollectionMediaCrossRefs.isNotEmpty() -> {
                collectionMediaDao.delete(currentCollectionMediaCrossRefs)
                changed = true
            }

            else -> {
                changed = false
            }
        }
        return changed
    }

    /**
     * Mirrors setMediasInCollections for content-group links, which carry no sort value.
     */
    override suspend fun setCollectionsInContentGroups(
        collectionIds: List<UUID>,
        contentGroupIds: List<Int>,
        inContentGroup: Boolean
    ): Boolean {
        // These are the existing links whose content group id and collection id both appear in the
        // given lists.
        val currentIds = contentGroupCollectionDao.getContentGroupCollectionCrossRefs(
            contentGroupIds = contentGroupIds,
            collectionIds = collectionIds,
        )
        // With 1 content group and 4 collections, max is 1 * 4 = 4, so the insert branch runs
        // whenever fewer than 4 matching refs were found.
        val max = contentGroupIds.size * collectionIds.size
        val min = currentIds.size
        val changed: Boolean
        when {
            // When any pair is missing, every pair is rewritten in one insertOrReplace call.
            inContentGroup && min < max -> {
                val newIds = mutableListOf<ContentGroupCollectionCrossRef>()
                contentGroupIds.forEach { contentGroupId ->
                    collectionIds.forEach { collectionId ->
                        newIds.add(
                            ContentGroupCollectionCrossRef(
                                contentGroupId,
                                collectionId
                            )
                        )
                    }
                }
                contentGroupCollectionDao.insertOrReplace(newIds)
                changed = true
            }

            // With inContentGroup false and no matching links found, nothing is deleted and the
            // method returns false.
            !inContentGroup && currentIds.isNotEmpty() -> {
                contentGroupCollectionDao.delete(currentIds)
                changed = true
            }

            else -> {
                changed = false
            }
        }
        return changed
    }

    /**
     * Each session user gets its own request, started together with async on ioDispatcher;
     * awaitAll keeps the results in the same order as sessionUsers.
     */
    override suspend fun fetchCollections(
        sessionUsers: Iterable<SessionUser>,
    ) = withContext(ioDispatcher) {
        val results = sessionUsers.map { su ->
            async {
                when (val result =
                    collectionService.getCollections(
                        token = su.bearerToken,
                        clientId = su.selectedContentGroupId
                    )) {
                    is NetworkResponse.Success -> {
                        result.body.collections
                    }

                    else -> {
                        // A failed user contributes null, so its collections are left out of this
                        // refresh and the purge further down is skipped.
                        logcat(LogPriority.WARN) { result.asLog() }
                        //TODO Not sure if this is correct behavior. What if a Session User's selected Content Group is invalid?
                        null
                    }
                }
            }
        }.awaitAll()
        // When two users receive the same collection, distinctBy keeps the copy from the earlier
        // user in the list.
        val cache = results
            .filterNotNull()
            .flatten()
            .distinctBy { it.uuid }

        // Sort is the position in the deduplicated list; with three unique collections from user A
        // and two new ones from user B, B's get sort 3 and 4.
        val collectionDTOs = cache.map { it.toEntity(sort = cache.indexOf(it)) }

        collectionDao.insertOrReplace(collectionDTOs)

        // Links are kept only when the referenced content group already exists locally, one DAO
        // lookup per link.
        val collectionCollectionXrefs =
            cache.flatMap { cr ->
                cr.getContentGroupCollectionCrossRefs()
            }.filter { cx ->
                val referencedContentGroup = contentGroupDao.getContentGroup(cx.contentGroupId)
                referencedContentGroup != null
            }

        contentGroupCollectionDao.insertOrReplace(collectionCollectionXrefs)

        // Category links are filtered the same way, so a category not yet stored drops its link
        // until a later fetch.
        val collectionCategoryXRefs = cache.flatMap { cr ->
            cr.getCollectionCategoryCrossRefs()
        }
            .filter { cx ->
                val referencedCategory = categoryDao.getCategory(cx.categoryId)
                referencedCategory != null
            }
        collectionCategoryDao.insertOrReplace(collectionCategoryXRefs)

        // Media links are also dropped unless the media row is already stored.
        val collectionMediaXRefs = cache.flatMap { cr ->
            cr.getCollectionMediaCrossRefs()
        }
            .filter { cx ->
                val referencedMedia = mediaDao.getMedia(cx.mediaId)
                referencedMedia != null
            }
        collectionMediaDao.insertOrReplace(collectionMediaXRefs)
        // When every request succeeded, stored collections not in this fetch and not awaiting
        // sync are purged.
        if (results.none { it == null }) {
            // Unsynced ids are added to the keep list so local edits still waiting to be pushed
            // survive the purge.
            val unSyncedIds = collectionDao.getUnSyncedCollections().map { it.id }
            collectionDao.purgeAllExcept(collectionDTOs.map { it.id } + unSyncedIds)
        }

        // The block returns the entities that were written, in fetch order, not rows read back
        // from the database.
        collectionDTOs
    }

    override suspend fun postCollections(collections: Iterable<Collection>) {
    }

    /**
     * Sort becomes the list position, so [A, B, C] is stored with sort 0, 1 and 2 without any
     * server call.
     */
    override suspend fun sortCollections(collections: List<Collection>) {
        val reorderedCollectionDTOs =
            collections.map { collection ->
                collection.toEntity(
                    sort = collections.indexOf(collection)
                )
            }
        collectionDao.insertOrReplace(reorderedCollectionDTOs)
    }
}
