/*
 * Lists the actions offered when several media items are selected, each pairing an icon and a
 * label resource for the shared context dialog. PresentationsActionsDialog removes entries that
 * don't fit the current state and maps each remaining one to a callback.
 */
package com.melnelix.ui.presentations.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.melnelix.ui.common.R
import com.melnelix.ui.common.components.dialogs.ContextDialogAction

enum class BulkAction(
    @DrawableRes override val iconResId : Int,
    @StringRes override var labelResId : Int
): ContextDialogAction {
    /**
     * Select and Unselect share one icon and both lead to onSelect in the dialog, which keeps only
     * one of them depending on selectingMedias.
     */
    Select(R.drawable.ic_select, R.string.dialog_media_action_select),
    Unselect(R.drawable.ic_select, R.string.dialog_media_action_unselect),
    ShareNow(R.drawable.ic_share, R.string.dialog_media_action_share_now),
    AddToBasket(R.drawable.ic_basket, R.string.dialog_media_action_add_to_basket),
    RemoveFromBasket(R.drawable.ic_basket, R.string.dialog_media_action_remove_from_basket),
    AddToFavorites(R.drawable.ic_heart, R.string.dialog_media_action_add_to_favorites),
    RemoveFromFavorites(R.drawable.ic_heart, R.string.dialog_media_action_remove_from_favorites),
    AddToCollection(R.drawable.ic_collections, R.string.dialog_media_action_add_to_collection),
    Download(R.drawable.ic_download, R.string.dialog_media_action_download)
}
