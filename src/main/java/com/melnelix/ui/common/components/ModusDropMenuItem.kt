/*
 * Contract for menu entries that supply a drawable icon and a string title.
 */
package com.melnelix.ui.common.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

interface ModusDropMenuItem {
    @get:DrawableRes val iconResId: Int
    @get:StringRes val titleResId: Int
}
