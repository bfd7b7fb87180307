/*
 * Renders a horizontal row of icon buttons, one SelectableOutlinedIcon per ContentCardAction, and
 * builds two preset actions: a heart favorite and a vertical-ellipsis options button. The row
 * keeps no state of its own: each button's selected look comes from the action's selected flag, so
 * callers must pass a rebuilt list for it to change.
 */
package com.melnelix.ui.common.components.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.melnelix.ui.common.R
import com.melnelix.ui.common.components.icons.SelectableIconDefaults
import com.melnelix.ui.common.components.icons.SelectableOutlinedIcon
import com.melnelix.ui.common.theme.color.AdrPaletteTokens

@Composable
fun ContentCardActionsRow(
    actions: List<ContentCardAction>,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An empty list draws an empty Row; every button gets the same colors.
        actions.forEach { action ->
            val colors = SelectableIconDefaults.colors(
                selectedBackgroundColor = Color.White.copy(alpha = 0.25f),
                backgroundColor = Color.Transparent,
                selectedIconColor = AdrPaletteTokens.accentBlue
            )
            // The icon takes 0.45 of the 36dp button, about 16.2dp.
            SelectableOutlinedIcon(
                iconResId = action.iconResId,
                selected = action.selected,
                modifier = Modifier.size(36.dp),
                selectedIconResId = action.selectedIconResId,
                contentDescription = action.contentDescription,
                colors = colors,
                borderWidth = 0.5.dp,
                iconSizeFraction = 0.45f,
                onClick = action.onClick
            )
        }
    }
}

/**
 * Sets no selected icon or content description; only the selected flag changes.
 */
fun FavoritesContentCardAction(
    selected: Boolean = false,
    onClick: () -> Unit
) = ContentCardAction(
    iconResId = R.drawable.ic_heart,
    selected = selected,
    onClick = onClick
)

/**
 * Never selected, since the flag keeps its false default.
 */
fun OptionsContentCardAction(
    onClick: () -> Unit
) = ContentCardAction(
    iconResId = R.drawable.ic_ellipsis_vertical,
    onClick = onClick
)
