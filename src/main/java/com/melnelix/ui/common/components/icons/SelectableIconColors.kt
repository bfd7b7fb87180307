/*
 * Describes the colors of a selectable icon as State values for background, icon and border, each
 * chosen from whether it is selected and enabled.
 */
package com.melnelix.ui.common.components.icons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

interface SelectableIconColors {
    @Composable
    fun backgroundColor(isSelected: Boolean, enabled: Boolean): State<Color>

    @Composable
    fun iconColor(isSelected: Boolean, enabled: Boolean): State<Color>

    @Composable
    fun borderColor(isSelected: Boolean, enabled: Boolean): State<Color>
}
