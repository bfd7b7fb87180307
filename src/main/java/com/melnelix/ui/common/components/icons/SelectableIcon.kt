/*
 * Draws a drawable icon whose tint, and optionally whose image, follow a selected flag, either
 * bare or inside a bordered, optionally clickable shape. Both composables get every color from
 * SelectableIconColors for the current selected and enabled flags and read its .value.
 */
package com.melnelix.ui.common.components.icons

import androidx.annotation.DrawableRes
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * With no selected image there is no Crossfade, so a change of the selected flag switches the tint
 * at once instead of fading.
 */
@Composable
fun SelectableIcon(
    @DrawableRes iconResId: Int,
    selected: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    @DrawableRes selectedIconResId: Int? = null,
    contentDescription: String? = null,
    colors: SelectableIconColors = SelectableIconDefaults.colors()
) {
    val vectorPainter = painterResource(id = iconResId)
    val selectedVectorPainter = selectedIconResId?.let { painterResource(id = it) }

    // Crossfade fades between the old and new content when the flag changes. Each layer uses the
    // lambda's isSelected, not the selected parameter, to pick its painter and tint.
    selectedVectorPainter?.let {
        Crossfade(targetState = selected) { isSelected ->
            Icon(
                modifier = modifier,
                painter = if (isSelected) it else vectorPainter,
                contentDescription = contentDescription,
                tint = colors.iconColor(isSelected = isSelected, enabled = enabled).value
            )
        }
    } ?: run {
        Icon(
            modifier = modifier,
            painter = vectorPainter,
            contentDescription = contentDescription,
            tint = colors.iconColor(isSelected = selected, enabled = enabled).value
        )
    }
}

@Composable
fun SelectableOutlinedIcon(
    @DrawableRes iconResId: Int,
    selected: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    @DrawableRes selectedIconResId: Int? = null,
    contentDescription: String? = null,
    colors: SelectableIconColors = SelectableIconDefaults.colors(),
    outlineShape: Shape = CircleShape,
    borderWidth: Dp = 1.dp,
    iconSizeFraction: Float = 0.6f,
    onClick: (() -> Unit)? = null
) {
    val vectorPainter = painterResource(id = iconResId)
    // Falling back to the base painter lets the Crossfade below always run, so border, background
    // and tint changes fade even when the image stays the same.
    val selectedVectorPainter = selectedIconResId?.let { painterResource(id = it) } ?: vectorPainter

    // The shape is clipped before clickable is added, so the click indication stays inside
    // outlineShape. A null onClick adds no click handling.
    Crossfade(targetState = selected) { isSelected ->
        Box(
            modifier = modifier
                .border(
                    borderWidth,
                    colors.borderColor(isSelected = isSelected, enabled = enabled).value,
                    outlineShape
                )
                .background(
                    colors.backgroundColor(isSelected = isSelected, enabled = enabled).value,
                    outlineShape
                )
                .clip(outlineShape)
                .then(onClick?.let { Modifier.clickable(onClick = it) } ?: Modifier),
            contentAlignment = Alignment.Center
        ) {
            // The icon fills iconSizeFraction of the box in each direction: the default 0.6 in a
            // 40 dp box gives 24 dp, with an 8 dp margin on each side.
            Icon(
                modifier = Modifier.fillMaxSize(iconSizeFraction),
                painter = if (isSelected) selectedVectorPainter else vectorPainter,
                contentDescription = contentDescription,
                tint = colors.iconColor(isSelected = isSelected, enabled = enabled).value
            )
        }
    }
}
