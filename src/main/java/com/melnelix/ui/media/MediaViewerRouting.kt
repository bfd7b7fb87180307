/*
 * Parcelable screen destinations for the media viewer; because the hierarchy is sealed, a `when`
 * over these routes must cover every case.
 */
package com.melnelix.ui.media

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.UUID

sealed interface MediaViewerRouting : Parcelable {

    @Parcelize
    object ViewMedia : MediaViewerRouting

    @Parcelize
    object ViewInfo : MediaViewerRouting

    @Parcelize
    data class AddToCollection(val mediaIds: List<Int>) : MediaViewerRouting

    @Parcelize
    data class EditCollection(
        val collectionId: UUID? = null,
        val createNew: Boolean = false
    ) : MediaViewerRouting

}
