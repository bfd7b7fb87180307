/*
 * Defines the six bulk actions on favorites, each pairing an icon with a label resource. Each
 * constant is a single shared instance and labelResId is a var, so when FavoritesActionsDialog
 * relabels Select, every later reader sees the new label.
 */
package com.melnelix.ui.favorites.components

import com.melnelix.ui.common.R
import com.melnelix.ui.common.components.dialogs.ContextDialogAction

enum class BulkAction(
    override val iconResId: Int,
    override var labelResId: Int,
) : ContextDialogAction {
    Select(R.drawable.ic_select, R.string.dialog_media_action_select),
    ShareNow(R.drawable.ic_share, R.string.dialog_media_action_share_now),
    AddToBasket(R.drawable.ic_basket, R.string.dialog_media_action_add_to_basket),
    AddToCollection(R.drawable.ic_collections, R.string.dialog_media_action_add_to_collection),
    Download(R.drawable.ic_download, R.string.dialog_media_action_download),
    ClearFavorites(R.drawable.ic_heart, R.string.dialog_media_action_clear_favorites),
}
