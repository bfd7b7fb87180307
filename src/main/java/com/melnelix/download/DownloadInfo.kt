/*
 * Holds an immutable snapshot of one download's progress and outcome for a DownloadRequest.
 * Instances built with the default id draw a new one from a shared atomic counter. copy reuses the
 * existing id, so successive snapshots of one download share an id.
 */
package com.melnelix.download

import com.melnelix.download.config.DownloadRequest
import java.util.concurrent.atomic.AtomicInteger

class DownloadInfo internal constructor(
    val request: DownloadRequest,
    val id: Int = idCounter.incrementAndGet(),
    internal val status: DownloadStatus = DownloadStatus.NOT_STARTED,
    val downloadedBytes: Long = 0,
    val contentLength: Long = 0,
    val responseCode: Int = 0,
    val throwable: Throwable? = null
) {

    /**
     * Passes this id explicitly, so updating a snapshot never advances the counter.
     */
    internal fun copy(
        request: DownloadRequest = this.request,
        status: DownloadStatus = this.status,
        downloadedBytes: Long = this.downloadedBytes,
        contentLength: Long = this.contentLength,
        responseCode: Int = this.responseCode,
        throwable: Throwable? = this.throwable
    ) = DownloadInfo(request, id, status, downloadedBytes, contentLength, responseCode, throwable)

    override fun toString() =
            "DownloadInfo(id=$id, status=$status, downloadedBytes=$downloadedBytes, " +
                    "contentLength=$contentLength, responseCode=$responseCode, " +
                    "throwable=$throwable, request=$request)"

    companion object {
        /**
         * Shared by all instances; incrementAndGet makes the first default id 1.
         */
        private val idCounter = AtomicInteger()
    }
}
