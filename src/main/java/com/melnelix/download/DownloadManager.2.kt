package com.melnelix.download

import com.melnelix.download.config.DownloadManagerConfiguration
import com.melnelix.download.config.DownloadManagerConfigurationBuilder
import com.melnelix.download.config.DownloadRequest
import com.melnelix.download.config.DownloadRequestBuilder
import kotlinx.coroutines.CoroutineScope

/** Creates a [DownloadManager] from [from], adjusted by [builderAction]. */
inline fun DownloadManager(
    from: DownloadManagerConfiguration = DownloadManagerConfiguration.default,
    builderAction: DownloadManagerConfigurationBuilder.() -> Unit = {},
) = DownloadManager(DownloadManagerConfiguration(from, builderAction))

/** Creates a [DownloadManager] from the configuration of [from], adjusted by [builderAction]. */
inline fun DownloadManager(
    from: DownloadManager,
    builderAction: DownloadManagerConfigurationBuilder.() -> Unit = {},
) = DownloadManager(from.configuration, builderAction)

/**
 * Creates a new [DownloadRequest]
 */
inline fun DownloadManager.newRequest(builderAction: DownloadRequestBuilder.() -> Unit) =
    DownloadRequest(configuration, builderAction)

/**
 * The coroutine scope of the manager's configuration.
 */
val DownloadManager.scope: CoroutineScope
    get() = configuration.scope
