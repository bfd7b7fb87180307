/*
 * Names three download states: not yet started, in progress, and finished.
 */
package com.melnelix.download

enum class DownloadStatus {
    NOT_STARTED, DOWNLOADING, COMPLETE
}
