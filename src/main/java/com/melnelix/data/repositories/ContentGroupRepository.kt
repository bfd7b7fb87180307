package com.melnelix.data.repositories

import com.melnelix.data.models.ContentGroup
import kotlinx.coroutines.flow.Flow

/**
 * Performs CRUD operations with content groups.
 */
interface ContentGroupRepository {
    /**
     * Gets the [ContentGroup] with given [contentGroupId].
     *
     * @param contentGroupId the ID of the desired [ContentGroup].
     *
     * @return The desired [ContentGroup]
     */
    fun getContentGroupFlow(contentGroupId: Int): Flow<ContentGroup?>

    /**
     * Gets the [Flow] of [ContentGroup]s associated with the given [accountId].
     *
     * @param accountId ID associated with the desired [ContentGroup]s.
     *
     * @return [List] of [ContentGroup]s
     */
    fun getContentGroupsForAccountFlow(accountId: Int): Flow<List<ContentGroup>>

    /**
     * Gets the selected [ContentGroup].
     *
     * @return The selected contentGroup
     */
    val selectedContentGroupFlow: Flow<ContentGroup?>

    /**
     * Sets the downloaded property of the [ContentGroup] with [groupId].
     * If [isDownload] is true, downloads the [ContentGroup].
     * Otherwise, deletes all associated downloadedMedia from the directory and sets the downloaded
     * property to false.
     *
     * @param groupId The id of the associated ContentGroup
     * @param isDownload Whether the ContentGroup is being downloaded
     */
    suspend fun updateContentGroupDownloaded(groupId: Int, isDownload: Boolean)

    /**
     * Fetch the [ContentGroup]s associated with the given [accountIds]. Returns the [ContentGroup]s
     * downloaded.
     *
     * @param accountIds account ids referenced by the [ContentGroup]s
     *
     * @return list of [ContentGroup]s downloaded
     */
    suspend fun fetchContentGroups(accountIds: List<Int>): List<ContentGroup>
}
