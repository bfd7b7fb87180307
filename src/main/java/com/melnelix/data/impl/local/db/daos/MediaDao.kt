package com.melnelix.data.impl.local.db.daos

import androidx.room.Dao
import androidx.room.Query
import com.melnelix.data.impl.local.db.entities.MediaEntity
import kotlinx.coroutines.flow.Flow
import java.util.UUID

@Dao
interface MediaDao : BaseDao<MediaEntity> {
    /**
     * Rows with deleted = 1 behave as absent and emit null.
     */
    @Query("SELECT * FROM media WHERE id = :mediaId AND deleted = 0")
    fun getMediaFlow(mediaId: Int): Flow<MediaEntity?>

    @Query("SELECT * FROM media WHERE id = :mediaId AND deleted = 0")
    suspend fun getMedia(mediaId: Int): MediaEntity?

    @Query("SELECT * FROM media WHERE id IN (:mediaIds) AND deleted = 0")
    suspend fun getMedias(mediaIds: List<Int>): List<MediaEntity>

    /**
     * SELECT * returns the columns of both joined tables.
     */
    @Query("SELECT * FROM category_content_items JOIN media ON media.id = category_content_items.mediaId WHERE category_content_items.categoryId = :categoryId AND media.deleted = 0")
    fun getCategoryMediasFlow(categoryId: Int): Flow<List<MediaEntity>>

    /**
     * Excludes link rows with deletedAt set and media flagged deleted.
     */
    @Query("SELECT media.* FROM collection_content_items JOIN media ON media.id = collection_content_items.mediaId WHERE collectionId = :collectionId AND collection_content_items.deletedAt is NULL AND media.deleted = 0")
    fun getCollectionMediasFlow(collectionId: UUID): Flow<List<MediaEntity>>

    /**
     * Favourites are the digital_sales_room_content_items rows for this userId.
     */
    @Query("SELECT media.* FROM digital_sales_room_content_items JOIN media ON media.id = digital_sales_room_content_items.mediaId WHERE digital_sales_room_content_items.userId = :userId AND media.deleted = 0")
    fun getFavoriteMediasFlow(userId: Int): Flow<List<MediaEntity>>

    @Query("SELECT media.* FROM basket_content_items JOIN media ON media.id = basket_content_items.mediaId WHERE basket_content_items.userId = :userId AND media.deleted = 0")
    fun getBasketMediasFlow(userId: Int): Flow<List<MediaEntity>>

    /**
     * mediaFileSize = 0 marks media whose file size is not yet recorded. getMediaCount counts the
     * same set.
     */
    @Query("SELECT * FROM media WHERE mediaFileSize = 0 AND deleted = 0")
    fun getDownloadableMedias(): Flow<List<MediaEntity>>

    /**
     * Media linked to several of the given collections appear once per link.
     */
    @Query(
        "SELECT media.* FROM collection_content_items " +
                "JOIN media ON media.id = collection_content_items.mediaId " +
                "WHERE collection_content_items.collectionId IN (:collectionIds) " +
                "AND collection_content_items.deletedAt IS NULL " +
                "AND media.deleted = 0"
    )
    /**
     * An empty collectionIds list returns no media.
     */
    suspend fun getCollectionMedias(collectionIds: List<UUID>): List<MediaEntity>

    /**
     * Hard delete of every media row not listed, whether or not it is flagged deleted. An empty
     * list deletes all media.
     */
    @Query("DELETE FROM media WHERE id Not IN(:validMediaIds)")
    fun purgeMedia(validMediaIds: List<Int>)

    /**
     * The caller adds the LIKE wildcards. Hidden and deleted media are excluded.
     */
    @Query("SELECT * FROM media WHERE name LIKE :likeParam AND contentGroupId = :contentGroupId AND isVisible = 1 AND deleted = 0")
    fun searchMediaByNameFlow(contentGroupId: Int, likeParam: String): Flow<List<MediaEntity>>

    @Query("SELECT * FROM media WHERE name LIKE :likeParam AND contentGroupId = :contentGroupId AND isVisible = 1 AND deleted = 0")
    suspend fun searchMediaByName(contentGroupId: Int, likeParam: String): List<MediaEntity>?

    @Query("SELECT * FROM media JOIN media_tag_items ON media_tag_items.mediaId = media.id WHERE media_tag_items.tagId IN (:tagIds) AND media.contentGroupId = :contentGroupId GROUP BY media.id HAVING COUNT(DISTINCT media_tag_items.tagId) = :matchCount AND isVisible = 1 AND deleted = 0")
    suspend fun searchMediaByTags(contentGroupId: Int, tagIds: List<Int>, matchCount: Int = tagIds.size): List<MediaEntity>

    /**
     * matchCount defaults to tagIds.size, so media must carry every tag. For tags [3, 7], media
     * tagged only 3 has a count of 1 and is dropped. Pass distinct ids, since duplicates raise the
     * size but not COUNT(DISTINCT). The visibility checks sit in HAVING, after grouping.
     */
    @Query("SELECT * FROM media JOIN media_tag_items ON media_tag_items.mediaId = media.id WHERE media.name LIKE :likeParam AND media_tag_items.tagId IN (:tagIds) AND media.contentGroupId = :contentGroupId GROUP BY media.id HAVING COUNT(DISTINCT media_tag_items.tagId) = :matchCount AND isVisible = 1 AND deleted = 0")
    fun searchMediaByNameAndTagsFlow(contentGroupId: Int, likeParam: String, tagIds: List<Int>, matchCount: Int = tagIds.size): Flow<List<MediaEntity>>

    /**
     * Same filter as the Flow variant, returned once instead of observed.
     */
    @Query("SELECT * FROM media JOIN media_tag_items ON media_tag_items.mediaId = media.id WHERE media.name LIKE :likeParam AND media_tag_items.tagId IN (:tagIds) AND media.contentGroupId = :contentGroupId GROUP BY media.id HAVING COUNT(DISTINCT media_tag_items.tagId) = :matchCount AND isVisible = 1 AND deleted = 0")
    suspend fun searchMediaByNameAndTags(contentGroupId: Int, likeParam: String, tagIds: List<Int>, matchCount: Int = tagIds.size): List<MediaEntity>

    /**
     * Only the listed columns are read. A new MediaEntity column must be added here to be filled
     * by this query.
     */
    @Query("SELECT media.id, media.tablet, media.phone, media.thumbnail, media.contentGroupId, media.quality, media.name, media.mediaFileId, media.fileSize, media.mediaFileSize, media.contentType, media.createdAt, media.labelId, media.updatedAt, media.deleted, media.controlPageUrl, media.yesMobileId, media.yesJsonUrl, media.yesAccountName, media.isGif, media.gifUrl, media.externalLinkForLabel, media.externalLinkTitleForLabel, media.externalLinkUrl, media.epubCfi, media.hasProtectedEpub, media.editedImageUrl, media.isNew, media.isVisible, media.isTimeBound, media.promoDate FROM media WHERE media.isNew = :isNew AND media.deleted = 0")
    fun getNewMediasFlow(isNew: Boolean): Flow<List<MediaEntity>?>

    /**
     * Counts the same rows as getDownloadableMedias.
     */
    @Query("SELECT COUNT(*) FROM media WHERE mediaFileSize = 0 AND deleted = 0")
    fun getMediaCount(): Flow<Int>

    /**
     * Rows flagged deleted are left untouched. This call blocks.
     */
    @Query("UPDATE media SET isNew = :value WHERE id IN(:mediaIds) AND deleted = 0")
    fun setIsNewValueFor(value: Boolean, mediaIds: List<Int>)
}
