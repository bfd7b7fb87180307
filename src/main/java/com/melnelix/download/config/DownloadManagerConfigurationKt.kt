/*
 * Copies `from` into a builder, applies builderAction and validates; the default `from` has
 * maxConcurrentDownloads of 1 over the base default.
 */
@file:JvmName("DownloadManagerConfigurationKt")

package com.melnelix.download.config

public fun DownloadManagerConfiguration(
    from: DownloadManagerConfiguration = DownloadManagerConfiguration.default,
    builderAction: DownloadManagerConfigurationBuilder.() -> Unit = {},
): DownloadManagerConfiguration {
    return DownloadManagerConfigurationBuilder(from).apply(builderAction).build()
}
