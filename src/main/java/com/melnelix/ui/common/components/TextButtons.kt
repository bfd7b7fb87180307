/*
 * Provides two label buttons built on Material: a filled button whose colors default to the
 * theme's primary color and a matching content color, and an outlined button with a transparent
 * fill whose single color drives both its border and its text. Both pass the label's style,
 * maxLines and overflow straight to an inner Text, so by default a long label is cut to one line
 * with an ellipsis.
 */
package com.melnelix.ui.common.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.melnelix.ui.common.theme.AdrTheme

/**
 * textColor's default is computed from backgroundColor by contentColorFor, so passing only a new
 * background also changes the default text color.
 */
@Composable
fun AdrTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    backgroundColor: Color = AdrTheme.colorScheme.primary,
    textColor: Color = contentColorFor(backgroundColor),
    textStyle: TextStyle = AdrTheme.typography.body1,
    maxLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis
) {
    // Both disabled colors are copies of the enabled colors with ContentAlpha.disabled as alpha,
    // so a disabled button keeps its hue and only fades.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = textColor,

            disabledBackgroundColor = backgroundColor.copy(alpha = ContentAlpha.disabled),
            disabledContentColor = textColor.copy(alpha = ContentAlpha.disabled)
        )
    ) {
        Text(
            text = text,
            style = textStyle,
            overflow = overflow,
            maxLines = maxLines
        )
    }
}

@Composable
fun AdrTransparentTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    color: Color = Color.White,
    textStyle: TextStyle = AdrTheme.typography.body1,
    maxLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    borderWidth: Dp = 1.dp,
) {
    // The border and the text share one color. When the button is disabled, only the text takes
    // the disabled alpha; the border keeps the color as passed.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        border = BorderStroke(width = borderWidth, color = color),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = Color.Transparent,
            contentColor = color,

            disabledContentColor = color.copy(alpha = ContentAlpha.disabled)
        )
    ) {
        Text(
            text = text,
            style = textStyle,
            overflow = overflow,
            maxLines = maxLines
        )
    }
}
