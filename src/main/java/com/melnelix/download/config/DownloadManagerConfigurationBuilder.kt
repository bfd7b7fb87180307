/*
 * Adds maxConcurrentDownloads to the base builder; build checks it first and wraps the validated
 * base configuration with it.
 */
package com.melnelix.download.config

public class DownloadManagerConfigurationBuilder(from: DownloadManagerConfiguration) :
    DownloadConfigurationBuilder(from) {
    public var maxConcurrentDownloads: Int = from.maxConcurrentDownloads


    /**
     * A limit of 0 fails here before the base timeouts are even checked.
     */
    override fun build(): DownloadManagerConfiguration {
        require(maxConcurrentDownloads > 0) { "maxConcurrentDownloads must be a positive number." }

        return DownloadManagerConfigurationImpl(
            delegateDownloadConfiguration = super.build(),
            maxConcurrentDownloads = maxConcurrentDownloads,
        )
    }
}
