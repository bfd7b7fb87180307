/*
 * Derives status checks for DownloadInfo. COMPLETE means finished either way, and the throwable
 * decides between success and failure.
 */
@file:JvmName("DownloadInfoKt")

package com.melnelix.download

import java.util.concurrent.CancellationException

val DownloadInfo.isStarted get() = status != DownloadStatus.NOT_STARTED
val DownloadInfo.isDownloading get() = status == DownloadStatus.DOWNLOADING
val DownloadInfo.isComplete get() = status == DownloadStatus.COMPLETE
val DownloadInfo.isSuccess get() = status == DownloadStatus.COMPLETE && throwable == null
val DownloadInfo.isFailed get() = status == DownloadStatus.COMPLETE && throwable != null
/**
 * A cancelled download also has a non-null throwable, so isFailed is true for it too.
 */
val DownloadInfo.isCancelled get() = status == DownloadStatus.COMPLETE && throwable is CancellationException
