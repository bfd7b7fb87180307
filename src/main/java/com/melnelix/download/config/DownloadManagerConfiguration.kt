package com.melnelix.download.config

/**
 * Holds the configuration properties for a download client (such as [`DownloadManager`]).
 *
 * Unlike [`DownloadRequest`], apart from the download scope, all of the configuration attributes should translate
 * directly to how the HTTP client performs its connections and downloads.
 */
public interface DownloadManagerConfiguration : DownloadConfiguration {
    /**
     * Download manager specific configuration. Defines the maximum number of concurrent downloads allowed.
     */
    public val maxConcurrentDownloads: Int

    public companion object {
        /**
         * Inherited settings come from the Impl's default delegate,
         * [DownloadConfiguration.default], so they share its scope. It allows one download at a
         * time.
         */
        public val default: DownloadManagerConfiguration = DownloadManagerConfigurationImpl(
            maxConcurrentDownloads = 1,
        )
    }
}
