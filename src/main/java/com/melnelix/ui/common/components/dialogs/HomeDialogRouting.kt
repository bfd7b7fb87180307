package com.melnelix.ui.common.components.dialogs

import android.os.Parcelable
import com.melnelix.data.models.ContentItemId
import com.melnelix.ui.common.components.dialogs.media.MediaAction
import com.melnelix.ui.common.util.MediaViewerItem
import java.util.UUID
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * The dialogs that the home screen shows over its content. Routes are Parcelable, so the dialog
 * back stack can be kept in saved state.
 */
sealed interface HomeDialogRouting : Parcelable {

    /**
     * Actions on [mediaIds]; [mediaItems] are the same medias ready for the viewer. The selection
     * callback is written as a raw value, so it survives only while the process does.
     */
    @Parcelize
    class MediaActions(
        val mediaIds: List<Int>,
        val actions: List<MediaAction>,
        val mediaItems: List<MediaViewerItem>,
        val onSelectMedias: @RawValue (() -> Unit)? = null,
        val isSelectAll: Boolean = false,
    ) : HomeDialogRouting

    /**
     * Lets the user choose how to share: by e-mail or by link.
     */
    @Parcelize
    class ShareContent(
        val contentItemIds: List<ContentItemId> = emptyList(),
        val collectionIds: List<UUID> = emptyList(),
    ) : HomeDialogRouting

    @Parcelize
    class ShareContentEmail(
        val contentItemIds: List<ContentItemId>,
        val collectionIds: List<UUID>,
    ) : HomeDialogRouting

    @Parcelize
    class ShareContentLink(
        val contentItemIds: List<ContentItemId>,
        val collectionIds: List<UUID>,
    ) : HomeDialogRouting

    @Parcelize
    class BuildDsr(val mediaIds: List<Int>) : HomeDialogRouting
}
