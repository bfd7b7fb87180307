/*
 * Lists the actions offered for a single download, each with icon and label resources for a
 * context dialog. Unlike the bulk set, it has RemoveDownload, which reuses the download icon, and
 * has no selection or clear actions.
 */
package com.melnelix.ui.downloads.components

import com.melnelix.ui.common.R
import com.melnelix.ui.common.components.dialogs.ContextDialogAction

enum class ItemAction(
    override val iconResId: Int,
    override var labelResId: Int
) : ContextDialogAction {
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
    RemoveDownload(
        R.drawable.ic_download,
        R.string.dialog_media_action_remove_download
    ),
}
