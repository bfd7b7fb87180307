/*
 * Parcelable dialog states: actions on one media item, or main actions carrying no data.
 */
package com.melnelix.ui.presentations

import android.os.Parcelable
import com.melnelix.ui.common.util.MediaViewerItem
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so when checks over it can be exhaustive.
 */
sealed interface PresentationsDialogRouting: Parcelable {
    @Parcelize
    class IndividualActions(val media: MediaViewerItem): Parcelable, PresentationsDialogRouting
    @Parcelize
    object MainActions: Parcelable, PresentationsDialogRouting
}
