/*
 * Room queries for media: lookups by id, and media reached through the category, collection,
 * favourites and basket cross-ref tables. It also runs name and tag searches scoped to one content
 * group and updates the is_new flag. A media item belongs to a content group when a
 * category_media_cross_refs row links it with that content_group_id. Flow forms re-run whenever a
 * table they read changes, while suspend forms read once.
 */
package com.melnelix.data.impl.local.db.daos

import androidx.room.Dao
import androidx.room.Query
import com.melnelix.data.impl.local.db.entities.MediaEntity
import kotlinx.coroutines.flow.Flow
import java.util.UUID

@Dao
interface MediaDao : BaseDao<MediaEntity> {
    /**
     * Emits null while no media has this id.
     */
    @Query("SELECT * FROM medias WHERE media_id = :mediaId")
    fun getMediaFlow(mediaId: Int): Flow<MediaEntity?>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM medias WHERE media_id = :mediaId")
    suspend fun getMedia(mediaId: Int): MediaEntity?

    @Query("SELECT * FROM medias WHERE media_id IN (:mediaIds)")
    suspend fun getMedias(mediaIds: List<Int>): List<MediaEntity>

    /**
     * The IN subquery keeps each media item once, even if it sits in several categories of the
     * groups.
     */
    @Query("SELECT * FROM medias WHERE media_id IN (SELECT media_id FROM category_media_cross_refs WHERE content_group_id IN (:contentGroupIds))")
    fun getContentGroupMediasFlow(contentGroupIds: List<Int>): Flow<List<MediaEntity>>

    /**
     * Ordered by the cross-ref sort, so position belongs to the category link rather than to the
     * media item.
     */
    @Query("SELECT medias.* FROM category_media_cross_refs JOIN medias ON medias.media_id = category_media_cross_refs.media_id WHERE category_media_cross_refs.category_id = :categoryId ORDER BY category_media_cross_refs.sort")
    fun getCategoryMediasFlow(categoryId: Int): Flow<List<MediaEntity>>

    /**
     * Same pattern as the category list, with order taken from collection_media_cross_refs.sort.
     */
    @Query("SELECT medias.* FROM collection_media_cross_refs JOIN medias ON medias.media_id = collection_media_cross_refs.media_id WHERE collection_media_cross_refs.collection_id = :collectionId ORDER BY collection_media_cross_refs.sort")
    fun getCollectionMediasFlow(collectionId: UUID): Flow<List<MediaEntity>>

    /**
     * Favourites are the favorites_media_cross_refs rows for this userId.
     */
    @Query("SELECT medias.* FROM favorites_media_cross_refs JOIN medias ON medias.media_id = favorites_media_cross_refs.media_id WHERE favorites_media_cross_refs.user_id = :userId")
    fun getFavoriteMediasFlow(userId: Int): Flow<List<MediaEntity>>

    /**
     * Basket order comes from the cross-ref sort column, unlike the unordered favourites.
     */
    @Query("SELECT medias.* FROM basket_media_cross_refs JOIN medias ON medias.media_id = basket_media_cross_refs.media_id WHERE basket_media_cross_refs.user_id = :userId ORDER BY basket_media_cross_refs.sort")
    fun getBasketMediasFlow(userId: Int): Flow<List<MediaEntity>>

    /**
     * Media flagged is_downloadable. getMediaCount counts the same set.
     */
    @Query("SELECT * FROM medias WHERE is_downloadable = 1")
    fun getDownloadableMedias(): Flow<List<MediaEntity>>

    /**
     * Uses a join rather than a subquery, so a media item in two of the collections appears twice.
     * No order is set.
     */
    @Query(
        "SELECT medias.* FROM collection_media_cross_refs " +
                "JOIN medias ON medias.media_id = collection_media_cross_refs.media_id " +
                "WHERE collection_media_cross_refs.collection_id IN (:collectionIds)"
    )
    suspend fun getCollectionMedias(collectionIds: List<UUID>): List<MediaEntity>

    /**
     * Deletes every media row not listed. An empty list deletes all media.
     */
    @Query("DELETE FROM medias WHERE media_id NOT IN (:validMediaIds)")
    fun purgeMedia(validMediaIds: List<Int>)

    /**
     * The caller adds the LIKE wildcards. Media belong to a content group through their category
     * links.
     */
    @Query("SELECT * FROM medias WHERE name LIKE :likeParam AND media_id IN (SELECT media_id FROM category_media_cross_refs WHERE content_group_id = :contentGroupId)")
    fun searchMediaByNameFlow(contentGroupId: Int, likeParam: String): Flow<List<MediaEntity>>

    /**
     * One-shot form of searchMediaByNameFlow. When nothing matches, it gives an empty list.
     */
    @Query("SELECT * FROM medias WHERE name LIKE :likeParam AND media_id IN (SELECT media_id FROM category_media_cross_refs WHERE content_group_id = :contentGroupId)")
    suspend fun searchMediaByName(contentGroupId: Int, likeParam: String): List<MediaEntity>?

    @Query("SELECT medias.* FROM medias JOIN media_tag_cross_refs ON media_tag_cross_refs.media_id = medias.media_id WHERE media_tag_cross_refs.tag_id IN (:tagIds) AND medias.media_id IN (SELECT media_id FROM category_media_cross_refs WHERE content_group_id = :contentGroupId) GROUP BY medias.media_id HAVING COUNT(DISTINCT media_tag_cross_refs.tag_id) = :matchCount")
    suspend fun searchMediaByTags(contentGroupId: Int, tagIds: List<Int>, matchCount: Int = tagIds.size): List<MediaEntity>

    /**
     * matchCount defaults to tagIds.size, so media must carry every tag. For tags [3, 7], media
     * tagged only 3 has a count of 1 and is dropped. Pass distinct ids, since duplicates raise the
     * size but not COUNT(DISTINCT).
     */
    @Query("SELECT medias.* FROM medias JOIN media_tag_cross_refs ON media_tag_cross_refs.media_id = medias.media_id WHERE medias.name LIKE :likeParam AND media_tag_cross_refs.tag_id IN (:tagIds) AND medias.media_id IN (SELECT media_id FROM category_media_cross_refs WHERE content_group_id = :contentGroupId) GROUP BY medias.media_id HAVING COUNT(DISTINCT media_tag_cross_refs.tag_id) = :matchCount")
    fun searchMediaByNameAndTagsFlow(contentGroupId: Int, likeParam: String, tagIds: List<Int>, matchCount: Int = tagIds.size): Flow<List<MediaEntity>>

    /**
     * One-shot form of searchMediaByNameAndTagsFlow with the same all-tags rule. For tags [3, 7]
     * and pattern '%a%', media named 'Map' tagged 3 and 7 is returned, but one tagged only 3 is
     * not.
     */
    @Query("SELECT medias.* FROM medias JOIN media_tag_cross_refs ON media_tag_cross_refs.media_id = medias.media_id WHERE medias.name LIKE :likeParam AND media_tag_cross_refs.tag_id IN (:tagIds) AND medias.media_id IN (SELECT media_id FROM category_media_cross_refs WHERE content_group_id = :contentGroupId) GROUP BY medias.media_id HAVING COUNT(DISTINCT media_tag_cross_refs.tag_id) = :matchCount")
    suspend fun searchMediaByNameAndTags(contentGroupId: Int, likeParam: String, tagIds: List<Int>, matchCount: Int = tagIds.size): List<MediaEntity>

    /**
     * Pass true for unseen media and false for seen media. Room binds the Boolean as 1 or 0.
     */
    @Query("SELECT * FROM medias WHERE is_new = :isNew")
    fun getNewMediasFlow(isNew: Boolean): Flow<List<MediaEntity>?>

    /**
     * Emits 0 rather than nothing when no media is downloadable, and re-emits on every medias
     * change.
     */
    @Query("SELECT COUNT(*) FROM medias WHERE is_downloadable = 1")
    fun getMediaCount(): Flow<Int>

    /**
     * This call blocks.
     */
    @Query("UPDATE medias SET is_new = :value WHERE media_id IN (:mediaIds)")
    fun setIsNewValueFor(value: Boolean, mediaIds: List<Int>)

    /**
     * Clears is_new on all media except those available offline, which keep their unseen state.
     */
    @Query("UPDATE medias SET is_new = 0 WHERE is_new = 1 AND is_available_offline = 0")
    suspend fun markAllUnseenExceptAvailableOfflineAsSeen()

    /**
     * Media reach the user through the shared account_id, so this returns every unseen media item
     * of the user's account, whatever its categories. An unknown userId gives an empty list.
     */
    @Query("SELECT medias.* FROM medias JOIN users ON users.account_id = medias.account_id WHERE users.user_id = :userId AND medias.is_new = 1")
    suspend fun getUnseenUntypedMediasBySessionUser(userId: Int): List<MediaEntity>
}
