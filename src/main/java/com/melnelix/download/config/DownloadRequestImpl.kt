/*
 * Forwards the connection settings to the built base configuration and stores the request's own
 * fields.
 */
package com.melnelix.download.config

import java.io.File

internal class DownloadRequestImpl(
    delegateDownloadConfiguration: DownloadConfiguration,
    override val destinationFile: File,
    override val url: String,
    override val expectedDownloadSize: Long,
    override val priority: Int,
    override val tag: Any?,
) : DownloadRequest, DownloadConfiguration by delegateDownloadConfiguration {
    /**
     * Lists only the request fields and the destination path; headers, timeouts and scope are left
     * out.
     */
    override fun toString(): String {
        return "DownloadRequest(tag=$tag, priority=$priority, expectedSize=$expectedDownloadSize, url=$url, path=${destinationFile.path})"
    }
}
