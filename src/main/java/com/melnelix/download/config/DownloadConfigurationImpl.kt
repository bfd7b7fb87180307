/*
 * Plain holder of the five configuration values; builders create it, and the manager and request
 * implementations delegate to it.
 */
package com.melnelix.download.config

import kotlinx.coroutines.CoroutineScope

internal class DownloadConfigurationImpl(
    override val headers: Map<String, String>,
    override val connectTimeoutMillis: Long,
    override val readTimeoutMillis: Long,
    override val scope: CoroutineScope,
    override val progressReportingIntervalMillis: Long,
) : DownloadConfiguration
