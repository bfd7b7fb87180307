/*
 * Lists the actions offered for a set of selected downloads, each pairing an icon and a label
 * resource so a context dialog can render it; DownloadActionsDialog matches these constants to
 * choose a callback.
 */
package com.melnelix.ui.downloads.components

import com.melnelix.ui.common.R
import com.melnelix.ui.common.components.dialogs.ContextDialogAction

enum class BulkAction(
    override val iconResId: Int,
    override var labelResId: Int
) : ContextDialogAction {
    Select(
        R.drawable.ic_select,
        R.string.dialog_media_action_select
    ),
    /**
     * Shares Select's icon; the dialog shows only one of Select or Unselect, depending on
     * selection mode.
     */
    Unselect(
        R.drawable.ic_select,
        R.string.dialog_media_action_unselect
    ),

    ShareNow(
        R.drawable.ic_share,
        R.string.dialog_media_action_share_now
    ),
    AddToBasket(
        R.drawable.ic_basket,
        R.string.dialog_media_action_add_to_basket
    ),
    AddToCollection(
        R.drawable.ic_collections,
        R.string.dialog_media_action_add_to_collection
    ),
    Download(
        R.drawable.ic_download,
        R.string.dialog_media_action_download
    ),
    ClearDownloads(
        R.drawable.ic_download,
        R.string.dialog_media_action_clear_downloads
    ),
}
