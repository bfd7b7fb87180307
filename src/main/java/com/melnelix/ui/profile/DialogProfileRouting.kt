/*
 * Lists parcelable dialog destinations, of which DownloadOptions is the only one.
 */
package com.melnelix.ui.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface DialogProfileRouting: Parcelable {
    @Parcelize object DownloadOptions: DialogProfileRouting
}
