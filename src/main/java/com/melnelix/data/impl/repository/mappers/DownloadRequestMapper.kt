/*
 * Builds download requests from either a stored download record or a file record, and builds that
 * stored record from a file record. The record keeps its UUID as two longs, so a request rebuilt
 * from it is tagged with the same UUID given when the record was made. A file record without a
 * download URL yields null in both cases.
 */
package com.melnelix.data.impl.repository.mappers

import android.content.Context
import com.melnelix.data.impl.local.db.entities.DownloadRecordEntity
import com.melnelix.data.models.FileRecord
import com.melnelix.data.models.getFile
import com.melnelix.data.models.path
import com.melnelix.download.DownloadManager
import com.melnelix.download.newRequest
import com.melnelix.download.config.DownloadRequest
import java.io.File
import java.util.UUID

fun DownloadRecordEntity.toDownloadRequest(
    context: Context,
    manager: DownloadManager,
    priority: Int = 0
): DownloadRequest {
    return manager.newRequest {
        // The stored local path is resolved under the app's private files directory.
        destinationFile = File(context.filesDir, localPath)
        url = this@toDownloadRequest.url
        expectedDownloadSize = this@toDownloadRequest.expectedDownloadSize
        this.priority = priority
        tag = UUID(uuidMostSig, uuidLeastSig)
    }
}

fun FileRecord.toDownloadRequest(context: Context,
                                      manager: DownloadManager,
                                      priority: Int = 0,
                                      tag: Any? = null
): DownloadRequest? {
    // With no URL there is nothing to fetch, so no request is built.
    val url = this.downloadUrl ?: return null

    return manager.newRequest {
        destinationFile = this@toDownloadRequest.getFile(context)
        this.url = url
        expectedDownloadSize = this@toDownloadRequest.downloadSize
        this.priority = priority
        this.tag = tag
    }
}

/**
 * The default UUID is new on each call; pass the UUID used as a request's tag to link the record
 * to that request.
 */
fun FileRecord.toDownloadRecordEntity(userId: Int, uuid: UUID = UUID.randomUUID()): DownloadRecordEntity? {
    val url = this.downloadUrl ?: return null
    return DownloadRecordEntity(
        uuidMostSig = uuid.mostSignificantBits,
        uuidLeastSig = uuid.leastSignificantBits,
        userId = userId,
        localPath = path,
        url = url,
        expectedDownloadSize = downloadSize
    )
}
