/*
 * Declares the parcelable auth dialog destinations: a content-selection dialog that carries a
 * skip-files-download flag.
 */
package com.melnelix.ui.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface AuthDialogRouting : Parcelable {

    @Parcelize
    class ContentSelection( val skipFilesDownload: Boolean
    ) : AuthDialogRouting
}
