/*
 * Draws a 48dp-tall row holding two icon buttons, one for each view mode, Grid and Ribbon. The
 * caller owns the current mode and learns about taps through onViewModeSelected, so the row itself
 * keeps no state. Each button is built by the private helper, which marks the current mode as
 * selected.
 */
package com.melnelix.ui.common.components.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnelix.ui.common.R

@Composable
fun ContentViewOptions(
    currentViewMode: ContentViewMode,
    onViewModeSelected: (ContentViewMode) -> Unit,
    modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .height(48.dp)
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The Grid icon gets a fixed 18dp square, while the Ribbon icon below fixes only its
        // width.
        ContentItemViewModeIcon(
            iconResId = R.drawable.ic_grid,
            contentDescription = null,
            selected = currentViewMode == ContentViewMode.Grid,
            onClick = { onViewModeSelected(ContentViewMode.Grid) },
            modifier = Modifier.size(18.dp))

        ContentItemViewModeIcon(
            iconResId = R.drawable.ic_ribbon,
            contentDescription = null,
            selected = currentViewMode == ContentViewMode.Ribbon,
            onClick = { onViewModeSelected(ContentViewMode.Ribbon) },
            modifier = Modifier.width(24.dp))
    }
}

/**
 * The modifier goes to the inner Icon, not the IconButton, so it sizes the glyph inside the
 * button's touch area.
 */
@Composable
private fun ContentItemViewModeIcon(
    iconResId: Int,
    contentDescription: String?,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier) {
    // The currently selected mode cannot be picked again
    IconButton(
        onClick = onClick,
        enabled = !selected
    ) {
        // The tint is the reverse of the enabled state. For example, in Grid mode the Grid button
        // is disabled but drawn at high alpha, while the Ribbon button stays clickable but is
        // dimmed to disabled alpha.
        Icon(
            painter = painterResource(id = iconResId),
            contentDescription = contentDescription,
            modifier = modifier,
            tint = LocalContentColor.current.copy(alpha = if (selected) ContentAlpha.high else ContentAlpha.disabled)
        )
    }
}
