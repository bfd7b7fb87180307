/*
 * Serves tags from the local database and refreshes them from the remote service for each session
 * user. The read methods pass through database lookups and flows, with null lists turned into
 * empty ones. fetchTags requests every user's tags on the I/O dispatcher and turns each tag group
 * into entities carrying the account id, group type and colour. It stores them and purges stale
 * rows only after a complete fetch.
 */
package com.melnelix.data.impl.repository.repositories

import com.melnelix.data.impl.local.db.daos.TagDao
import com.melnelix.data.impl.local.db.entities.TagEntity
import com.melnelix.data.impl.remote.NetworkResponse
import com.melnelix.data.impl.remote.services.TagService
import com.melnelix.data.impl.repository.mappers.toEntity
import com.melnelix.data.models.SessionUser
import com.melnelix.data.models.Tag
import com.melnelix.data.repositories.TagRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TagRepositoryImpl @Inject constructor(
    private val tagService: TagService,
    private val tagDao: TagDao,
    private val ioDispatcher: CoroutineDispatcher
) : TagRepository {

    override fun getMediaTagsFlow(mediaId: Int): Flow<List<TagEntity>> = tagDao.getMediaTagsFlow(mediaId).map { it.orEmpty() }

    override suspend fun getTag(tagId: Int): Tag? = tagDao.getTag(tagId)

    override fun getTagByName(tagName: String): Flow<Tag?> = tagDao.getTagByName(tagName)

    override fun getMediasTagsFlow(mediaIds: List<Int>): Flow<List<TagEntity>> =
        tagDao.getMediasTagsFlow(mediaIds).map { it.orEmpty() }

    override suspend fun fetchTags(sessionUsers: Iterable<SessionUser>): List<Tag> =
        withContext(ioDispatcher) {
            // Any failed response clears this flag, which skips the purge step below.
            var allSucceeded = true
            // distinctBy keeps the first entity per id, so a tag returned for two accounts is
            // stored once, with the earlier user's accountId.
            val tagEntities = sessionUsers
                .map { user ->
                    val result = tagService.getTags("Bearer ${user.accessToken}")
                    when (result) {
                        is NetworkResponse.Success -> result.body.map { type ->
                            type.tags?.map { tag ->
                                tag.toEntity(user.accountId, type.type, type.color)
                            } ?: emptyList()
                        }.flatten()

                        else -> {
                            allSucceeded = false
                            // Null marks a failed user so filterNotNull drops it while the other
                            // users' tags are still stored.
                            null
                        }
                    }
                }
                .filterNotNull()
                .flatten()
                .distinctBy { it.id }

            // Insert all tag entities
            tagDao.insertOrReplace(tagEntities)

            // Purge only when every request succeeded and the fetched id list stays under 1000 entries
            if (allSucceeded && tagEntities.size < 1000) {
                tagDao.purgeTags(tagEntities.map { it.id })
            }

            // The merged list is returned even when some requests failed.
            tagEntities
        }
}
