/*
 * Supplies default SelectableIconColors, filling unset colors from the ambient content color and
 * alpha and from the Material theme palette.
 */
package com.melnelix.ui.common.components.icons

import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * A selected icon defaults to onPrimary on a primary background, with its border the same as the
 * normal border. Because these defaults read MaterialTheme and composition locals, colors() only
 * works inside composition.
 */
object SelectableIconDefaults {
    /**
     * Defaults are evaluated in order and may use earlier parameters. Passing only iconColor also
     * changes the disabled icon, the border, the selected border and the disabled border.
     */
    @Composable
    fun colors(
        iconColor: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
        selectedIconColor: Color = MaterialTheme.colors.onPrimary,
        disabledIconColor: Color = iconColor.copy(alpha = ContentAlpha.disabled),
        borderColor: Color = iconColor,
        selectedBorderColor: Color = borderColor,
        disabledBorderColor: Color = borderColor.copy(alpha = ContentAlpha.disabled),
        backgroundColor: Color = Color.Transparent,
        selectedBackgroundColor: Color = MaterialTheme.colors.primary,
        disabledBackgroundColor: Color = backgroundColor.copy(alpha = ContentAlpha.disabled),
    ): SelectableIconColors {
        // The nine colors are passed by position, so their order here must match the order of
        // DefaultSelectableIconColors' constructor parameters.
        return DefaultSelectableIconColors(
            iconColor,
            selectedIconColor,
            disabledIconColor,
            borderColor,
            selectedBorderColor,
            disabledBorderColor,
            backgroundColor,
            selectedBackgroundColor,
            disabledBackgroundColor,
        )
    }
}
