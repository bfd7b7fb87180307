/*
 * Names the dialogs the downloads screen can open: the main and sort menus, actions for one media
 * item, and removal of a list of items. Every route is Parcelable, so it can be stored in a
 * Bundle.
 */
package com.melnelix.ui.downloads

import android.os.Parcelable
import com.melnelix.ui.common.util.MediaViewerItem
import kotlinx.parcelize.Parcelize

sealed interface DownloadDialogRouting : Parcelable {

    @Parcelize
    object MainActions : DownloadDialogRouting

    @Parcelize
    class IndividualActions(val media: MediaViewerItem) : DownloadDialogRouting

    @Parcelize
    object Sort : DownloadDialogRouting

    /**
     * Takes a list, so one route covers removing a single download or several at once.
     */
    @Parcelize
    class RemoveDownload(val medias: List<MediaViewerItem>) : DownloadDialogRouting
}
