package com.melnelix.ui.common.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnelix.ui.common.theme.color.AdrPaletteTokens
import com.melnelix.ui.common.util.localizedStringResource

/**
 * A filter menu listing [menuItems] with their icons and localized titles; [activeItem] is drawn
 * in the accent colour. The menu only reports a choice or a dismissal: whether it stays open and
 * which item is active come back from the caller through [expanded] and [activeItem].
 */
@Composable
fun <T : ModusDropMenuItem> DropDownMenu(
    expanded: Boolean,
    menuItems: List<T>,
    activeItem: T,
    onItemSelected: (T) -> Unit,
    onDismissed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissed,
        modifier = modifier,
    ) {
        menuItems.forEach { item ->
            val color = if (item == activeItem) AdrPaletteTokens.accentBlue else LocalContentColor.current
            DropdownMenuItem(onClick = { onItemSelected(item) }) {
                Icon(
                    painter = painterResource(item.iconResId),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = color,
                )
                Spacer(Modifier.width(12.dp))
                Text(
                    text = localizedStringResource(item.titleResId),
                    color = color,
                    style = MaterialTheme.typography.body1,
                )
            }
        }
    }
}
