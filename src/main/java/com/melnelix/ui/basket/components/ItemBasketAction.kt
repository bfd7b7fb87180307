/*
 * Lists the per-item actions for a basket entry's context dialog, each pairing an icon and a label
 * resource; BasketActionsDialog routes each value to a callback.
 */
package com.melnelix.ui.basket.components

import com.melnelix.ui.common.R
import com.melnelix.ui.common.components.dialogs.ContextDialogAction

enum class ItemBasketAction(
    override val iconResId: Int,
    override val labelResId: Int
) : ContextDialogAction {
    ShareNow(
        iconResId = R.drawable.ic_share,
        labelResId = R.string.dialog_media_action_share_now
    ),
    Remove(
        iconResId = R.drawable.ic_basket,
        labelResId = R.string.dialog_media_action_remove_basket
    ),
    /**
     * Differs from BasketAction.AddToCollection only by its label; both open the same
     * add-to-collection callback, as does ShareNow with BasketAction.Share.
     */
    AddToCollection(
        iconResId = R.drawable.ic_collections,
        labelResId = R.string.add_to_collection_button
    ),
    Download(
        iconResId = R.drawable.ic_download,
        labelResId = R.string.dialog_media_action_download
    ),
    ViewInfo(
        iconResId = R.drawable.ic_info,
        labelResId = R.string.dialog_media_action_view_info
    ),
    OpenIn(
        iconResId = R.drawable.ic_open_in,
        labelResId = R.string.dialog_media_action_open_in
    ),
    Print(
        iconResId = R.drawable.ic_print,
        labelResId = R.string.dialog_media_action_print
    ),
}
