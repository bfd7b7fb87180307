/*
 * Navigation destinations as a sealed Parcelable hierarchy, so any destination can be written to a
 * Bundle. Screens without input are singleton objects, and screens that need input carry it as
 * data class properties.
 */
package com.melnelix.adr.ui.app

import android.os.Parcelable
import com.melnelix.ui.common.util.MediaViewerItem
import kotlinx.parcelize.Parcelize
import java.util.UUID

sealed interface AdrAppRouting : Parcelable {
    @Parcelize object Welcome : AdrAppRouting

    @Parcelize object AllSet : AdrAppRouting

    @Parcelize object IntroHighlights : AdrAppRouting

    @Parcelize object Auth : AdrAppRouting

    @Parcelize object Home : AdrAppRouting

    @Parcelize
    data class MediaInfo(val mediaViewerItem: MediaViewerItem) : AdrAppRouting

    @Parcelize
    data class AddToCollection(val mediaIds: List<Int>) : AdrAppRouting

    @Parcelize
    data class EditCollection(val collectionId: UUID? = null, val createNew: Boolean = false) :
        AdrAppRouting

    @Parcelize
    data class VptView(val publicUrl: String) : AdrAppRouting
}
