/*
 * Supplies the icon and label resource IDs that ContextActionsDialog renders for each entry.
 */
package com.melnelix.ui.common.components.dialogs

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

interface ContextDialogAction {
    @get:DrawableRes
    val iconResId: Int

    @get:StringRes
    val labelResId: Int
}
