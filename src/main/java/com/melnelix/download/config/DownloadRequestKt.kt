/*
 * Passing a DownloadRequest or nothing selects the first factory, copying every field; a plain
 * DownloadConfiguration selects the second, which copies only connection settings, so url and
 * destinationFile must be set.
 */
@file:JvmName("DownloadRequestKt")

package com.melnelix.download.config

public fun DownloadRequest(
    from: DownloadRequest? = null,
    builderAction: DownloadRequestBuilder.() -> Unit,
): DownloadRequest {
    return DownloadRequestBuilder(from).apply(builderAction).build()
}

public fun DownloadRequest(
    from: DownloadConfiguration,
    builderAction: DownloadRequestBuilder.() -> Unit,
): DownloadRequest {
    return DownloadRequestBuilder(null, from).apply(builderAction).build()
}
