/*
 * Lists the whole-basket actions offered in the basket context dialog, each pairing an icon and a
 * label resource for ContextDialogAction; BasketActionsDialog filters these values and maps each
 * one to a callback.
 */
package com.melnelix.ui.basket.components

import com.melnelix.ui.common.R
import com.melnelix.ui.common.components.dialogs.ContextDialogAction

enum class BasketAction(
    override val iconResId: Int,
    override val labelResId: Int
) : ContextDialogAction {
    Select(
        iconResId = R.drawable.ic_select,
        labelResId = R.string.dialog_media_action_select
    ),
    /**
     * Reuses the Select icon; the dialog shows only one of Select and Unselect, depending on
     * selection mode.
     */
    Unselect(
        iconResId = R.drawable.ic_select,
        labelResId = R.string.dialog_media_action_unselect
    ),
    Share(
        iconResId = R.drawable.ic_share,
        labelResId = R.string.dialog_media_action_share_basket
    ),
    AddToCollection(
        iconResId = R.drawable.ic_collections,
        labelResId = R.string.dialog_media_action_add_to_collection
    ),
    ClearBasket(
        iconResId = R.drawable.ic_close,
        labelResId = R.string.dialog_media_action_clear_basket
    ),
    BuildDsr(
        iconResId = R.drawable.ic_digital_sales_room,
        labelResId = R.string.dialog_media_action_build_dsr
    ),
}
