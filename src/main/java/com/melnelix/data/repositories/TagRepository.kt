/*
 * Tag contract: flows of tags for one media or several, a flow lookup by name, a one-shot lookup
 * by id, and a fetch across session users.
 */
package com.melnelix.data.repositories

import com.melnelix.data.models.SessionUser
import com.melnelix.data.models.Tag
import kotlinx.coroutines.flow.Flow

interface TagRepository {

    fun getMediasTagsFlow(mediaIds: List<Int>): Flow<List<Tag>>

    fun getMediaTagsFlow(mediaId: Int): Flow<List<Tag>>

    fun getTagByName(tagName: String): Flow<Tag?>

    suspend fun getTag(tagId: Int): Tag?

    suspend fun fetchTags(sessionUsers: Iterable<SessionUser>): List<Tag>
}
