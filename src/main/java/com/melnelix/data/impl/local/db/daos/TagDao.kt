package com.melnelix.data.impl.local.db.daos

import androidx.room.Dao
import androidx.room.Query
import com.melnelix.data.impl.local.db.entities.TagEntity
import kotlinx.coroutines.flow.Flow

/**
 * Tag lookups have no deleted filter.
 */
@Dao
interface TagDao: BaseDao<TagEntity> {
    @Query("SELECT * FROM tag WHERE id = :tagId")
    suspend fun getTag(tagId: Int): TagEntity

    /**
     * Without wildcards this is a case-insensitive exact match. The first matching row is emitted.
     */
    @Query("SELECT * FROM tag WHERE label Like :name")
    fun getTagByName(name: String): Flow<TagEntity>

    @Query("SELECT tag.* FROM media_tag_items JOIN tag ON tag.id = media_tag_items.tagId WHERE media_tag_items.mediaId = :mediaId")
    fun getMediaTagsFlow(mediaId: Int): Flow<List<TagEntity>?>

    /**
     * A tag shared by several of the media appears once per link, so results can repeat.
     */
    @Query("SELECT tag.* FROM media_tag_items JOIN tag ON tag.id = media_tag_items.tagId WHERE media_tag_items.mediaId IN(:mediaIds)")
    fun getMediasTagsFlow(mediaIds: List<Int>): Flow<List<TagEntity>?>

    /**
     * Deletes tags not listed. An empty list clears all tags.
     */
    @Query("DELETE FROM tag WHERE id Not IN(:validIds)")
    fun purgeTags(validIds: List<Int>)
}
