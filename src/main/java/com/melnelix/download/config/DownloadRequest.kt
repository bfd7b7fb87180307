package com.melnelix.download.config

import java.io.File

/**
 * Holds the configuration for an individual download. The next request in the queue is popped based on the [priority]
 * (highest priority first).
 */
public interface DownloadRequest : DownloadConfiguration {
    /**
     * The file that the download will be streamed to (the file will be created if necessary or overwritten if one
     * already exists).
     */
    public val destinationFile: File

    /**
     * The URL to be downloaded.
     */
    public val url: String

    /**
     * Expected size of the file being downloaded. While the response headers are used first, should they not be available, this value is used instead. By default, or if `0` is specified, it is ignored.
     */
    public val expectedDownloadSize: Long

    /**
     * Higher priority jobs are processed first. When all jobs have the same priority, they are processed in a FIFO order.
     */
    public val priority: Int

    /**
     * An arbitrary value that can be used to discern related event results or to organize events into groups.
     */
    public val tag: Any?
}
