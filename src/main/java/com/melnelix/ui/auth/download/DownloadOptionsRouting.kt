/*
 * Three parcelable routes for the download options screens, so a route can be written to a Parcel.
 */
package com.melnelix.ui.auth.download

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface DownloadOptionsRouting : Parcelable {

    @Parcelize object Info : DownloadOptionsRouting

    @Parcelize object DownloadAll : DownloadOptionsRouting

    @Parcelize object SkipDownload : DownloadOptionsRouting
}
