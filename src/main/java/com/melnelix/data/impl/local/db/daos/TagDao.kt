/*
 * Room queries for tags: by id, by LIKE name pattern, joined to one or several media through
 * media_tag_cross_refs, plus a blocking purge of unlisted ids.
 */
package com.melnelix.data.impl.local.db.daos

import androidx.room.Dao
import androidx.room.Query
import com.melnelix.data.impl.local.db.entities.TagEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface TagDao: BaseDao<TagEntity> {
    @Query("SELECT * FROM tags WHERE tag_id = :tagId")
    suspend fun getTag(tagId: Int): TagEntity

    /**
     * The name goes to LIKE unchanged, so any wildcards are the caller's. SQLite matches it
     * case-insensitively for ASCII letters.
     */
    @Query("SELECT * FROM tags WHERE name LIKE :name")
    fun getTagByName(name: String): Flow<TagEntity>

    @Query("SELECT tags.* FROM media_tag_cross_refs JOIN tags ON tags.tag_id = media_tag_cross_refs.tag_id WHERE media_tag_cross_refs.media_id = :mediaId")
    fun getMediaTagsFlow(mediaId: Int): Flow<List<TagEntity>?>

    @Query("SELECT tags.* FROM media_tag_cross_refs JOIN tags ON tags.tag_id = media_tag_cross_refs.tag_id WHERE media_tag_cross_refs.media_id IN (:mediaIds)")
    fun getMediasTagsFlow(mediaIds: List<Int>): Flow<List<TagEntity>?>

    @Query("DELETE FROM tags WHERE tag_id NOT IN (:validIds)")
    fun purgeTags(validIds: List<Int>)
}
