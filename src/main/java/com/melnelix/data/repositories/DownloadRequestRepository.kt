package com.melnelix.data.repositories

import com.melnelix.data.models.FileRecord
import com.melnelix.download.config.DownloadRequest
import java.util.UUID

/**
 * Performs CRUD operations with download request.
 */
interface DownloadRequestRepository {

    /**
     * Creates a list of downloadRequests from the given file records, optionally inserting
     * them in the database.
     *
     * @param fileRecords The list of file records to create requests for
     * @param saveToDatabase Whether the created requests are saved to the database
     * @return The request information for all requests created
     */
    suspend fun createDownloadRequestsFromFileRecords(
        fileRecords: Iterable<FileRecord>,
        saveToDatabase: Boolean = false
    ): List<DownloadRequest>

    /**
     * Loads the download requests of the given users.
     *
     * @param userIds List of ids for loading download requests
     * @return the requests
     */
    suspend fun loadDownloadRequestsForUsers(userIds: List<Int>): List<DownloadRequest>

    /**
     * Deletes a download request from the database.
     *
     * @param uuid the id of the download request to delete
     * @return whether the deletion was successful
     */
    suspend fun deleteDownloadRequest(uuid: UUID): Boolean
}
