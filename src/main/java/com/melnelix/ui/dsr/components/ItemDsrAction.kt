/*
 * Lists the two room status actions offered by the actions dialog. Each supplies the icon and
 * label resource ids that ContextDialogAction declares.
 */
package com.melnelix.ui.dsr.components

import com.melnelix.ui.common.R
import com.melnelix.ui.common.components.dialogs.ContextDialogAction

enum class ItemDsrAction (
    override val iconResId: Int,
    override val labelResId: Int
) : ContextDialogAction {

    Active(
        iconResId = R.drawable.ic_digital_sales_room,
        labelResId = R.string.dialog_media_action_active
    ),
    Inactive(
        iconResId = R.drawable.ic_clock,
        labelResId = R.string.dialog_media_action_inactive
    ),
}
