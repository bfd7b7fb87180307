/*
 * Draws a rounded, bordered, clickable box that changes its look between selected and unselected,
 * with the caller's content placed at the top start. The caller owns the selected flag and handles
 * clicks; the card keeps no state.
 */
package com.melnelix.ui.common.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.melnelix.ui.common.theme.AdrTheme
import com.melnelix.ui.common.theme.color.AdrPaletteTokens

@Composable
fun SelectionCard(
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    val shape = RoundedCornerShape(4.dp)
    // A selected card is tinted with the secondary color at a third opacity; an unselected card
    // stays transparent.
    val background = if (isSelected) AdrTheme.colorScheme.secondary.copy(alpha = 0.33f)
    else Color.Transparent
    val borderColor = if (isSelected) AdrTheme.colorScheme.secondary
    else AdrPaletteTokens.neutral25

    val stroke = BorderStroke(1.dp, borderColor)
    // Clip comes after the border, so the background and the click ripple stay inside the rounded
    // corners. Clickable comes before padding, so the 24dp inset is part of the touch area.
    Box(
        modifier = modifier
            .border(stroke, shape)
            .clip(shape)
            .background(background)
            .clickable(onClick = onClick)
            .padding(24.dp),
        contentAlignment = Alignment.TopStart,
        content = content
    )
}
