package com.melnelix.data.repositories

import com.melnelix.data.models.Media
import com.melnelix.data.models.SessionUser
import kotlinx.coroutines.flow.Flow
import java.util.UUID

/**
 * Performs CRUD operations with media.
 */
interface MediaRepository {
    /**
     * Fetches [Media]s associated with the given [SessionUser]s, which map to their currently
     * selected [ContentGroup]s and populates the database with them.
     *
     * @param contentGroupIdsBySessionUser map of [SessionUser]s to their selected [ContentGroup]s
     * @return [List] of [Media]s downloaded
     */
    suspend fun fetchMedias(contentGroupIdsBySessionUser: Map<SessionUser,  List<Int>>): List<Media>

    /**
     * Retrieves the [Media] associated with the given [mediaId].
     *
     * @param mediaId The id of the desired [Media].
     * @return The desired [Media].
     */
    fun getMediaFlow(mediaId: Int): Flow<Media?>

    /**
     * Retrieves the [List] of [Media]s associated with the given [contentGroupIds].
     *
     * @param contentGroupIds The [List] of [ContentGroup] IDs to query for.
     * @return The desired [List] of [Media].
     */
    fun getContentGroupMediasFlow(contentGroupIds: List<Int>): Flow<List<Media>>

    /**
     * Retrieves the [List] of [Media]s associated with the given [categoryId].
     *
     * @param categoryId The ID of the associated [Category].
     * @return The desired [List] of [Media].
     */
    fun getCategoryMediasFlow(categoryId: Int): Flow<List<Media>>

    /**
     * Gets a [Flow] of [List] of [Media]s favorited by the given [userId].
     *
     * @param userId The user ID associated with the desired favorites.
     *
     * @return The desired [List] of [Media]s.
     */
    fun getFavoriteMediasFlow(userId: Int): Flow<List<Media>>

    /**
     * @return a count of all the downloadable media objects in the database
     */
    fun getMediaCount(): Flow<Int?>

    /**
     * Gets a [Flow] of [List] of [Media]s that are a part of the basket of the given [userId].
     *
     * @return The desired [List] of [Media]s.
     */
    fun getBasketMediasFlow(userId: Int): Flow<List<Media>>

    /**
     * Gets a [Flow] telling whether a [Media] is in a user's basket.
     *
     * @param mediaId The id of the media that should be part of the basket.
     * @param userId The id of the user that contains the basket.
     *
     * @return [Flow] of [Boolean] if media is part of basket.
     */
    fun getMediaInBasketFlow(mediaId: Int, userId: Int): Flow<Boolean?>

    /**
     * Gets a [Flow] telling whether a [Media] is in a user's favorites.
     *
     * @param mediaId The id of the media that should be part of the favorites.
     * @param userId The id of the user that contains the favorites.
     *
     * @return [Flow] of [Boolean] if media is part of favorites.
     */
    fun getMediaInFavoritesFlow(mediaId: Int, userId: Int): Flow<Boolean?>

    /**
     * Gets a list of downloadable [Media].
     *
     * @return The list of downloadable [Media] Flow list
     */
    fun getDownloadableMedias(): Flow<List<Media>>

    /**
     * Updates the medias with the given [mediaIds] to mark them as seen.
     *
     * @param mediaIds The [List] of media IDs to mark as seen.
     */
    suspend fun markAsSeen(mediaIds: List<Int>)

    /**
     * Gets a list of [Media] associated with the given [mediaIds].
     *
     * @param mediaIds The IDs of the desired [Media].
     * @return The desired [List] of [Media].
     */
    suspend fun getMedias(mediaIds: List<Int>): List<Media?>

    /**
     * Posts an email through an external API. Emails will be sent through the API to recipient
     * addresses.
     *
     * @param body The body of the email.
     * @param from The sender email address.
     * @param subject The subject of the email.
     * @param to The recipient email addresses (comma separated).
     * @param filename The file name of the attachment.
     * @param uri The URI of the attachment.
     *
     * @return Boolean of the success status of the post request.
     */
    suspend fun postEmail(
        body: String,
        from: String,
        subject: String,
        to: String,
        filename: String,
        uri: String
    ): Boolean

    /**
     * Sets all the given medias to the basket with the given id.
     *
     * @param userId The id of the user to take action on
     * @param mediaIds The list of medias to take action on
     * @param inBasket Adds to the basket if true, removes from the basket if false
     *
     * @return A Boolean that represents whether the call was successful or not
     */
    suspend fun setMediasInBasket(
        userId: Int,
        mediaIds: List<Int>,
        inBasket: Boolean
    ): Boolean

    /**
     * Sets all the given medias to the favorites with the given id.
     *
     * @param userId The id of the user to take action on
     * @param mediaIds The list of medias to take action on
     * @param inFavorites Adds to the favorites if true, removes from the favorites if false
     *
     * @return A Boolean that represents whether the call was successful or not
     */
    suspend fun setMediasInFavorites(
        userId: Int,
        mediaIds: List<Int>,
        inFavorites: Boolean
    ): Boolean

    /**
     * Sorts the medias in a basket according to the positions of the given [medias] in the API.
     *
     * @param userId The user's id containing the basket
     * @param medias the medias to sort
     */
    suspend fun sortMediasInBasket(
        userId: Int,
        medias: List<Media>
    )

    /**
     * Sorts the medias in a collection according to the positions of the given [medias] in the API
     *
     * @param collection the Collection to sort the medias within
     * @param medias the medias to sort
     */
    suspend fun sortMediasInCollection(
        collection: UUID,
        medias: List<Media>
    )

    /**
     * Retrieves the [List] of [Media]s associated with the given [collectionIds].
     *
     * @param collectionIds The [List] of [Collection] UUIDs to query for.
     * @return The desired [List] of [Media].
     */
    suspend fun getCollectionMedias(
        collectionIds: List<UUID>
    ): List<Media>

    /**
     * Returns a [Flow] object that tracks the [Media]s in the [Collection] with the given [collectionId].
     *
     * @param collectionId The UUID of the target [Collection]
     * @return The desired [Media]s
     */
    fun getCollectionMediasFlow(collectionId: UUID): Flow<List<Media>>


    /**
     * Returns a [Flow] of the [List] of NEW [Media]s.
     * */
    fun getNewMediaFlow(): Flow<List<Media>>

    /**
     * Returns the NEW [Media]s of the account of the user with the given [userId].
     */
    suspend fun getUnseenUntypedMediasBySessionUser(userId: Int): List<Media>
}
