/*
 * Lists the actions offered for a single media item as icon and label resource pairs for the
 * context dialog. It is a separate enum from BulkAction, so entries with the same name are not
 * equal, and the dialog checks both. Beyond the shared entries it adds info, open-in and print.
 */
package com.melnelix.ui.presentations.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.melnelix.ui.common.R
import com.melnelix.ui.common.components.dialogs.ContextDialogAction

enum class ItemAction(
    @DrawableRes override val iconResId : Int,
    @StringRes override var labelResId : Int
): ContextDialogAction {
    ShareNow(R.drawable.ic_share, R.string.dialog_media_action_share_now),
    /**
     * Each add and remove pair shares one icon, and the dialog keeps only the entry that matches
     * mediaInBasket or mediaInFavorites.
     */
    AddToBasket(R.drawable.ic_basket, R.string.dialog_media_action_add_to_basket),
    RemoveFromBasket(R.drawable.ic_basket, R.string.dialog_media_action_remove_from_basket),
    AddToFavorites(R.drawable.ic_heart, R.string.dialog_media_action_add_to_favorites),
    RemoveFromFavorites(R.drawable.ic_heart, R.string.dialog_media_action_remove_from_favorites),
    AddToCollection(R.drawable.ic_collections, R.string.dialog_media_action_add_to_collection),
    Download(R.drawable.ic_download, R.string.dialog_media_action_download),
    ViewInfo(R.drawable.ic_info, R.string.dialog_media_action_view_info),
    OpenIn(R.drawable.ic_open_in, R.string.dialog_media_action_open_in),
    Print(R.drawable.ic_print, R.string.dialog_media_action_print),
}
