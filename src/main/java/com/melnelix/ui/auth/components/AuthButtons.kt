/*
 * Provides two auth-screen controls: a Material button that shows a white spinner instead of its
 * label while loading, and a teal text link. The button keeps its enabled state during loading, so
 * a wrapped click handler filters out taps instead of disabling the button.
 */
package com.melnelix.ui.auth.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.melnelix.ui.common.theme.color.AdrPaletteTokens

@Composable
fun AuthButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    backgroundColor: Color = AdrPaletteTokens.darkTeal
) {
    // The disabled background is a fixed dark color and does not depend on the backgroundColor
    // argument.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor,
        disabledBackgroundColor = Color(0xFF1D3036)
    )
    // Clicks are ignored while loading
    val guardedOnClick = remember(loading, onClick) { { if (!loading) onClick() } }
    Button(
        onClick = guardedOnClick,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        content = {
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(28.dp),
                    color = Color.White,
                    strokeWidth = 2.dp
                )
            } else {
                Text(
                    text = text,
                    color = when (enabled) {
                        true -> Color.White
                        else -> Color.White.copy(alpha = 0.25f)
                    },
                    style = MaterialTheme.typography.h4
                )
            }
        }
    )
}

@Composable
fun AuthLink(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.h4,
    color: Color = AdrPaletteTokens.lightTeal
) {
    Text(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(6.dp),
        text = text,
        color = color,
        style = style
    )
}
