package com.melnelix.ui.common.components.icons

import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object SelectableIconDefaults {
    /**
     * Defaults are evaluated in order and may use earlier parameters. Passing only
     * selectedContainerColor also changes the unselected container, the unselected content and
     * both disabled containers.
     */
    @Composable
    fun colors(
        selectedContainerColor: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
        selectedContentColor: Color = MaterialTheme.colors.onPrimary,
        disabledSelectedContainerColor: Color = selectedContainerColor.copy(alpha = ContentAlpha.disabled),
        unselectedContainerColor: Color = selectedContainerColor,
        unselectedContentColor: Color = unselectedContainerColor,
        disabledUnselectedContainerColor: Color = unselectedContainerColor.copy(alpha = ContentAlpha.disabled),
        unselectedBorderColor: Color = Color.Transparent,
        selectedBorderColor: Color = MaterialTheme.colors.primary,
        disabledUnselectedBorderColor: Color = unselectedBorderColor.copy(alpha = ContentAlpha.disabled),
    ): SelectableIconColors {
        // Arguments are positional, so their order must match the constructor's.
        return DefaultSelectableIconColors(
            selectedContainerColor,
            selectedContentColor,
            disabledSelectedContainerColor,
            unselectedContainerColor,
            unselectedContentColor,
            disabledUnselectedContainerColor,
            unselectedBorderColor,
            selectedBorderColor,
            disabledUnselectedBorderColor,
        )
    }
}
