package com.melnelix.data.repositories

import com.melnelix.data.models.Collection
import com.melnelix.data.models.Media
import com.melnelix.data.models.SessionUser
import kotlinx.coroutines.flow.Flow
import java.util.UUID

/**
 * Performs CRUD operations with collections.
 */
interface CollectionRepository {
    /**
     * Populates the database with [Collection]s associated with the given [sessionUsers].
     *
     * @param sessionUsers list of [SessionUser]s to fetch collections for
     * @return list of [Collection]s downloaded
     */
    suspend fun fetchCollections(sessionUsers: Iterable<SessionUser>): List<Collection>

    /**
     * Creates a new [Collection].
     *
     * @param collection The collection to create
     * @param sessionUser The user to create the collection for, default is the current user
     */
    suspend fun createCollection(collection: Collection, sessionUser: SessionUser? = null)

    /**
     * Edits the given [collection].
     *
     * @param collection The collection to update
     * @param sessionUser The user to update the collection for, default is the current user
     */
    suspend fun editCollection(collection: Collection, sessionUser: SessionUser? = null)

    /**
     * Gets the [Collection] associated with given [collectionId].
     *
     * @param collectionId id of collection to get
     * @return the [Collection]
     */
    suspend fun getCollection(collectionId: UUID): Collection?

    /**
     * Returns a [Flow] object that tracks the [Collection] with the given [collectionId].
     *
     * @param collectionId The UUID of the target [Collection]
     * @return The desired [Collection]
     */
    fun getCollectionFlow(collectionId: UUID): Flow<Collection?>

    /**
     * Returns a list of the [Media]s in the [Collection]s with the given [collectionIds].
     *
     * @param collectionIds The target [Collection]'s UUIDs
     * @return The desired [Media]s
     */
    suspend fun getCollectionMedias(collectionIds: List<UUID>): List<Media>

    /**
     * Returns a [Flow] object that tracks the [Media]s in the [Collection] with the given [collectionId].
     *
     * @param collectionId The UUID of the target [Collection]
     * @return The desired [Media]s
     */
    fun getCollectionMediasFlow(collectionId: UUID): Flow<List<Media>>

    /**
     * Returns a [Flow] object that tracks the list of [Collection]s with the given [collectionIds].
     *
     * @param collectionIds The target [Collection]'s UUIDs
     * @return The desired [Collection]s
     */
    fun getCollectionsFlow(collectionIds: List<UUID>): Flow<List<Collection>>

    /**
     * Gets a [List] of [Collection]s for the given [contentGroupId]
     *
     * @param contentGroupId Identifier for the parent [ContentGroup]
     * @return [List] of [Collection]s
     */
    fun getCollectionsForContentGroupFlow(contentGroupId: Int): Flow<List<Collection>>

    /**
     * Persist a list of [Collection]s to the API
     *
     * @param collections The [List] of [Collection]s to post
     */
    suspend fun postCollections(collections: Iterable<Collection>)

    /**
     * Sets the collections with [collectionIds] in the content groups with [contentGroupIds].
     * Returns true if successful, false otherwise.
     * @param collectionIds The IDs of the collections to set
     * @param contentGroupIds The IDs of the content groups to set the collections in
     * @param inContentGroup Whether the collections are in the content group or not
     *
     * @return True if successful, false otherwise
     */
    suspend fun setCollectionsInContentGroups(
        collectionIds: List<UUID>,
        contentGroupIds: List<Int>,
        inContentGroup: Boolean = true
    ): Boolean

    /**
     * Sets the medias with [mediaIds] in the collections with [collectionIds].
     *
     * @param mediaIds the IDs of the medias to set
     * @param collectionIds the IDs of the collections to set the medias in
     *
     * @param inCollection whether the medias are in the collection or not
     * @return true if the request was successful, false otherwise
     */
    suspend fun setMediasInCollections(
        mediaIds: List<Int>,
        collectionIds: List<UUID>,
        inCollection: Boolean = true
    ): Boolean

    /**
     * Sorts the collections according to the positions of the given [collections] in the API.
     *
     * @param collections the collections to sort
     */
    suspend fun sortCollections(collections: List<Collection>)

    /**
     * Synchronizes the collections.
     */
    suspend fun syncCollections()
}
