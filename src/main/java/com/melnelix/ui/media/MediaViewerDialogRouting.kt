/*
 * Parcelable dialog destinations for the media viewer, which can be saved in a Bundle and restored
 * when the screen is recreated.
 */
package com.melnelix.ui.media

import android.os.Parcelable
import com.melnelix.data.models.ContentItemId
import kotlinx.parcelize.Parcelize
import java.util.UUID

sealed interface MediaViewerDialogRouting : Parcelable {

    @Parcelize
    object MediaActions : MediaViewerDialogRouting

    @Parcelize
    data class ShareContent(
        val contentItemIds: List<ContentItemId> = emptyList(),
        val collectionIds: List<UUID> = emptyList()
    ) : MediaViewerDialogRouting
}
