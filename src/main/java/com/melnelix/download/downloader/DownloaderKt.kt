/*
 * Names the JVM class that holds this file's top-level members.
 */
@file:JvmName("DownloaderKt")

package com.melnelix.download.downloader

import com.melnelix.download.config.DownloadRequest

val Downloader.downloadRequest: DownloadRequest get() = downloadInfo.request
