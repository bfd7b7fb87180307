/*
 * Draws the home screen's bottom navigation bar, with one entry for each HomeNavigationItem value
 * in declaration order, and highlights the entry equal to selectedItem. The caller owns the
 * selection: a tap only reports the item through onItemSelected, so the highlight moves only when
 * the caller passes a new selectedItem. A view model supplies the basket count. While that count
 * is positive, the basket entry shows it in a red circular badge drawn by BadgeBubble. The bar is
 * padded by the navigation-bar insets so its items sit above the system navigation area.
 */
package com.melnelix.adr.ui.app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.google.accompanist.insets.ui.BottomNavigation
import com.melnelix.ui.common.components.icons.SelectableIcon
import com.melnelix.ui.common.components.icons.SelectableIconDefaults
import com.melnelix.ui.common.theme.AdrTheme
import com.melnelix.ui.common.theme.color.AdrPaletteTokens
import com.melnelix.ui.common.util.hiltViewModel
import com.melnelix.ui.common.util.localizedStringResource

@Composable
fun HomeBottomNavigation(
    selectedItem: HomeNavigationItem?,
    onItemSelected: (HomeNavigationItem) -> Unit,
    modifier: Modifier = Modifier
) {
    val viewModel: HomeBottomNavigationViewModel = hiltViewModel()
    // The no-argument collectAsState reads the flow's current value, and each new emission
    // recomposes the bar with the fresh basket count.
    val uiState by viewModel.uiState.collectAsState()
    // The content padding is taken from the navigation-bar insets rather than a fixed size, so it
    // follows the device's system bar height.
    BottomNavigation(
        modifier = modifier,
        contentPadding = rememberInsetsPaddingValues(
            insets = LocalWindowInsets.current.navigationBars,
        ),
        backgroundColor = AdrTheme.colorScheme.appBar,
    ) {
        HomeNavigationItem.values().forEach {
            // When selectedItem is null, no entry matches and every entry is drawn unselected.
            val selected = it == selectedItem
            val label = localizedStringResource(resId = it.labelResId)
            val secondaryColor = AdrTheme.colorScheme.secondary
            BottomNavigationItem(
                selected = selected,
                onClick = { onItemSelected(it) },
                icon = {
                    Box(
                        modifier = Modifier.width(40.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The 24dp icon is centered inside the 40dp-wide box, which leaves room
                        // for the badge aligned at TopEnd to overlap its upper right corner. When
                        // the entry is selected, selectedIconResId is drawn in the secondary
                        // color.
                        SelectableIcon(
                            iconResId = it.iconResId,
                            selected = selected,
                            selectedIconResId = it.selectedIconResId,
                            contentDescription = null,
                            colors = SelectableIconDefaults.colors(
                                iconColor = LocalContentColor.current.copy(alpha = ContentAlpha.high),
                                selectedIconColor = AdrTheme.colorScheme.secondary,
                            ),
                            modifier = Modifier
                                .align(Alignment.Center)
                                .size(24.dp)
                        )
                        // The badge shows only on the basket entry and only for a count above
                        // zero. A count of 0 shows no badge, and a count of 3 shows "3".
                        if (it == HomeNavigationItem.Basket && uiState.basketCount > 0) {
                            // The badge stays an 18dp square whatever the number of digits in the
                            // count.
                            BadgeBubble(
                                badgeText = uiState.basketCount.toString(),
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .height(18.dp)
                                    .width(18.dp)
                            )
                        }
                    }
                },
                label = {
                    Text(
                        text = label,
                        fontSize = 10.sp,
                        modifier = Modifier.padding(horizontal = 0.dp),
                        softWrap = false,
                        maxLines = 2
                    )
                },
                selectedContentColor = secondaryColor,
                unselectedContentColor = LocalContentColor.current.copy(alpha = ContentAlpha.high)
            )
        }
    }
}

/**
 * The caller sets the badge's size and position through modifier. The text is centered on a red
 * circle.
 */
@Composable
private fun BadgeBubble(
    badgeText: String,
    modifier: Modifier = Modifier
) {
    // The clip comes before the background so the red fill is drawn in the circle shape instead of
    // the full rectangle.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(AdrPaletteTokens.modusRed),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = badgeText,
            maxLines = 1,
            style = AdrTheme.typography.body2.copy(
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        )
    }
}
