package com.melnelix.data.repositories

import com.melnelix.download.config.DownloadRequest
import java.util.UUID

/**
 * Deletes a download request from the database.
 *
 * @param downloadRequest the download request to delete
 * @return whether the deletion was successful
 */
suspend fun DownloadRequestRepository.deleteDownloadRequest(downloadRequest: DownloadRequest): Boolean =
    (downloadRequest.tag as? UUID)?.let { deleteDownloadRequest(it) } ?: false
