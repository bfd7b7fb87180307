package com.melnelix.ui.common.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

import com.melnelix.data.models.ModusTheme
import com.melnelix.ui.common.theme.color.AdrColorScheme
import com.melnelix.ui.common.theme.color.LocalAdrColorScheme
import com.melnelix.ui.common.theme.color.darkColorScheme
import com.melnelix.ui.common.theme.color.updateColorSchemeFrom

/**
 * Typography is always AdrTypography; only colors and images depend on the arguments.
 */
@Composable
fun AdrTheme(
    useDarkColors: Boolean = isSystemInDarkTheme(),
    accountTheme: ModusTheme? = null,
    groupTheme: ModusTheme? = null,
    content: @Composable () -> Unit
) {
    val colors = when {
        useDarkColors -> darkColorScheme()
        else -> darkColorScheme()
    }.let { defaults ->
        // The account colour is primary and the group colour secondary; a theme without a
        // readable colour keeps the default.
        defaults.copy(
            primary = accountTheme?.color.toThemeColor() ?: defaults.primary,
            secondary = groupTheme?.color.toThemeColor() ?: defaults.secondary,
        )
    }

    val images = ModusImageScheme(groupTheme, accountTheme)

    // Shapes is not passed, so the private overload's default, AdrTheme.shapes, is used.
    AdrTheme(colors, AdrTypography, images = images, content = content)
}

@Composable
private fun AdrTheme(
    colors: AdrColorScheme = AdrTheme.colorScheme,
    typography: Typography = AdrTheme.typography,
    shapes: Shapes = AdrTheme.shapes,
    images: ModusImageScheme,
    content: @Composable () -> Unit
) {
    // Memoize color palette wrapper between compositions.
    // [colors] is a new instance on every composition,
    // [rememberedColors] will only be created once in the lifecycle of the composition
    // where AdrTheme is used.
    val rememberedColors = remember {
        // Explicitly creating a new object here so we don't mutate the initial [colors]
        // provided, and overwrite the values set in it.
        colors.copy()
    }.apply { updateColorSchemeFrom(colors) }

    // Passing null removes Material's elevation overlay, so dark surfaces keep their exact color
    // instead of being lightened as elevation rises.
    val localProviders =
        arrayOf(
            LocalAdrColorScheme provides rememberedColors,
            LocalElevationOverlay provides null
        )

    CompositionLocalProvider(*localProviders) {
        ProvideModusImagery(images) {
            // Read inside the provider, this resolves to rememberedColors, so MaterialTheme's
            // colors always match the scheme children see.
            val adrColors = LocalAdrColorScheme.current
            MaterialTheme(
                adrColors.materialColors,
                typography,
                shapes,
                content = content
            )
        }
    }
}

/**
 * Parses a theme colour such as "#0B3D91"; null for a missing, empty or malformed value.
 */
private fun String?.toThemeColor(): Color? =
    this?.let { runCatching { Color(android.graphics.Color.parseColor(it)) }.getOrNull() }
