/*
 * Forwards every base property to the delegate, which defaults to DownloadConfiguration.default,
 * and adds only maxConcurrentDownloads.
 */
package com.melnelix.download.config

internal class DownloadManagerConfigurationImpl(
    delegateDownloadConfiguration: DownloadConfiguration = DownloadConfiguration.default,
    override val maxConcurrentDownloads: Int,
) : DownloadManagerConfiguration, DownloadConfiguration by delegateDownloadConfiguration
