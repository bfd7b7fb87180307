/*
 * Copies `from`, or the default, into a builder, applies builderAction, then validates and builds
 * the result.
 */
@file:JvmName("DownloadConfigurationKt")

package com.melnelix.download.config

public fun DownloadConfiguration(
    from: DownloadConfiguration = DownloadConfiguration.default,
    builderAction: DownloadConfigurationBuilder.() -> Unit = {},
): DownloadConfiguration {
    return DownloadConfigurationBuilder(from).apply(builderAction).build()
}
