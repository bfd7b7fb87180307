package com.melnelix.ui.common.components.content

import androidx.annotation.DrawableRes

/**
 * Generic action item displayed inside a [ContentCard].
 *
 * Applications can provide their own icon drawables and callbacks.
 */
data class ContentCardAction(
    @DrawableRes val iconResId: Int,
    @DrawableRes val selectedIconResId: Int? = null,
    val contentDescription: String? = null,
    val selected: Boolean = false,
    val onClick: () -> Unit
)
