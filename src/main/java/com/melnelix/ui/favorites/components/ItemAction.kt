/*
 * Defines the seven per-item actions for a single favorite, each pairing an icon with a label
 * resource. FavoritesActionsDialog overwrites AddToBasket's label with a remove string when the
 * item is already in the basket.
 */
package com.melnelix.ui.favorites.components

import com.melnelix.ui.common.R
import com.melnelix.ui.common.components.dialogs.ContextDialogAction

enum class ItemAction(
    override val iconResId: Int,
    override var labelResId: Int,
) : ContextDialogAction {
    ShareNow(R.drawable.ic_share, R.string.dialog_media_action_share_now),
    AddToBasket(R.drawable.ic_basket, R.string.dialog_media_action_add_to_basket),
    AddToCollection(R.drawable.ic_collections, R.string.add_to_collection_button),
    Download(R.drawable.ic_download, R.string.dialog_media_action_download),
    ViewInfo(R.drawable.ic_info, R.string.dialog_media_action_view_info),
    OpenIn(R.drawable.ic_open_in, R.string.dialog_media_action_open_in),
    Print(R.drawable.ic_print, R.string.dialog_media_action_print)
}
