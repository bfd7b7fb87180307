package com.melnelix.download.config

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Holds the configuration properties for a download client (such as [`DownloadManager`]).
 *
 * Unlike [`DownloadRequest`], apart from the download scope, all of the configuration attributes should translate
 * directly to how the HTTP client performs its connections and downloads.
 */
public interface DownloadConfiguration {
    /**
     * Additional map of headers that are to be sent with all the download requests.
     */
    public val headers: Map<String, String>

    /**
     * The connect timeout in milliseconds. The default value is 20 seconds.
     */
    public val connectTimeoutMillis: Long

    /**
     * The read timeout in milliseconds. The default value is 15 seconds.
     */
    public val readTimeoutMillis: Long

    /**
     * The coroutine scope on which all the downloads are performed. By default, an independent scope with [Dispatchers.IO]
     * is created.
     */
    public val scope: CoroutineScope

    /**
     * The interval at which progress updates are reported. The default value is `0`, meaning any progress updates are reported instantaneously.
     */
    public val progressReportingIntervalMillis: Long

    public companion object {
        /**
         * Created once and shared: every configuration derived from this default reuses the same
         * scope, so cancelling it stops downloads for all of them. The SupervisorJob keeps one
         * failed download from cancelling the others.
         */
        public val default: DownloadConfiguration = DownloadConfigurationImpl(
            headers = emptyMap(),
            connectTimeoutMillis = 20_000,
            readTimeoutMillis = 15_000,
            scope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
            progressReportingIntervalMillis = 0,
        )
    }
}
