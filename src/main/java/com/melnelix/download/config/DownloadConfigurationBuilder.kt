/*
 * Starts as a copy of every property of `from`; callers edit the vars, then build validates them
 * and creates a DownloadConfigurationImpl. Subclasses add their own vars and override build,
 * calling super.build for the shared checks.
 */
package com.melnelix.download.config

import kotlinx.coroutines.CoroutineScope

public open class DownloadConfigurationBuilder(from: DownloadConfiguration) {
    public var headers: Map<String, String> = from.headers
    public var connectTimeoutMillis: Long = from.connectTimeoutMillis
    public var readTimeoutMillis: Long = from.readTimeoutMillis
    public var scope: CoroutineScope = from.scope
    public var progressReportingIntervalMillis: Long =
        from.progressReportingIntervalMillis


    /**
     * Throws IllegalArgumentException on the first failed check: timeouts need at least 1 ms,
     * while an interval of 0 passes.
     */
    internal open fun build(): DownloadConfiguration {
        require(connectTimeoutMillis > 0) { "connectTimeoutMillis must be a positive number." }
        require(readTimeoutMillis > 0) { "readTimeoutMillis must be a positive number." }
        require(progressReportingIntervalMillis >= 0) { "progressReportingIntervalMillis must be a non-negative number." }

        return DownloadConfigurationImpl(
            headers = headers,
            connectTimeoutMillis = connectTimeoutMillis,
            readTimeoutMillis = readTimeoutMillis,
            scope = scope,
            progressReportingIntervalMillis = progressReportingIntervalMillis,
        )
    }
}
