package com.melnelix.ui.common.theme.color

import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse

/**
 * The default colours: the app has only a dark scheme.
 */
fun darkColorScheme(): AdrColorScheme = AdrColorScheme(
    primary = AdrPaletteTokens.darkTeal,
    secondary = AdrPaletteTokens.accentBlue,
    onSecondary = Color.White,
    background = Color.Black,
    surface = Color(0xFF1E1E1E),
    surfaceVariant = Color(0xFF2A2A2A),
    onSurface = Color.White,
    appBar = Color.Black,
    text = Color.White,
)

/**
 * Copies every colour of [other] into this scheme, so readers of a remembered scheme see the
 * new values.
 */
fun AdrColorScheme.updateColorSchemeFrom(other: AdrColorScheme) {
    primary = other.primary
    secondary = other.secondary
    onSecondary = other.onSecondary
    background = other.background
    surface = other.surface
    surfaceVariant = other.surfaceVariant
    onSurface = other.onSurface
    appBar = other.appBar
    text = other.text
}

/**
 * Without an AdrTheme above, readers get the default dark colours.
 */
val LocalAdrColorScheme: ProvidableCompositionLocal<AdrColorScheme> =
    staticCompositionLocalOf { darkColorScheme() }

/**
 * The content colour that goes with one of the scheme's background colours; any other colour
 * keeps the current content colour.
 */
@Composable
@ReadOnlyComposable
fun contentColorFor(backgroundColor: Color): Color {
    val colorScheme = LocalAdrColorScheme.current
    return when (backgroundColor) {
        colorScheme.secondary -> colorScheme.onSecondary
        colorScheme.surface, colorScheme.surfaceVariant -> colorScheme.onSurface
        colorScheme.primary, colorScheme.background, colorScheme.appBar -> colorScheme.text
        else -> Color.Unspecified
    }.takeOrElse { LocalContentColor.current }
}
