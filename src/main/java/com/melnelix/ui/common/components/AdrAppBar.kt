/*
 * Draws a top app bar as a Surface whose content box sits below the system bar insets. The public
 * overload builds three overlapping rows (navigation icon, centered title and end-aligned actions)
 * and hands them to the private container. That container applies colors, elevation and a fixed
 * bar height. Default padding comes from the window insets, so the bar extends behind the status
 * bar.
 */
package com.melnelix.ui.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.melnelix.ui.common.theme.AdrTheme
import com.melnelix.ui.common.theme.color.contentColorFor

/**
 * Height of the content area only; the inset padding is added on top of it.
 */
private val AppBarHeight = 56.dp
private val AppBarHorizontalPadding = 4.dp

/**
 * Draws nothing at all, and never applies the given modifier.
 */
@Composable
fun AdrTopAppBar(modifier: Modifier = Modifier) {
    // Renders nothing.
}

/**
 * Colors default to the theme's app bar color, with a content color derived from it, so overriding
 * only backgroundColor also changes the default contentColor.
 */
@Composable
fun AdrTopAppBar(
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    title: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = AdrTheme.colorScheme.appBar,
    contentColor: Color = contentColorFor(backgroundColor),
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    contentPadding: PaddingValues = rememberAppBarInsetsPaddingValues()
) {
    // The three rows below share one Box, so they overlap; later rows are drawn above earlier
    // ones.
    AdrAppBar(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevation = elevation,
        contentPadding = contentPadding,
        modifier = modifier
    ) {

        // Fills height but not width, so this row wraps the icon and stays at the start through
        // the Box's TopStart alignment.
        Row(Modifier.fillMaxHeight(), verticalAlignment = Alignment.CenterVertically) {
            navigationIcon()
        }

        // Filling the whole bar centers the title across its full width, whatever the icon or
        // actions measure.
        Row(
            Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ProvideTextStyle(value = AdrTheme.typography.h4, content = title)
        }

        // Also fills the bar, with End arrangement pinning the actions to the right edge.
        Row(
            Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
            content = actions
        )
    }
}

/**
 * Surface-backed app bar container that lays out [content] in a full-width box of
 * fixed height, padded by [contentPadding].
 */
@Composable
private fun AdrAppBar(
    backgroundColor: Color,
    contentColor: Color,
    elevation: Dp,
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    Surface(
        modifier = modifier,
        color = backgroundColor,
        contentColor = contentColor,
        elevation = elevation
    ) {
        // Keeps icons and text at high alpha inside the bar.
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
            // Padding is applied before height, so the total is 56dp plus insets; a 24dp top inset
            // gives an 80dp bar.
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(contentPadding)
                    .height(AppBarHeight),
                contentAlignment = Alignment.TopStart,
                content = content
            )
        }
    }
}

/**
 * A [PaddingValues] for the app bar which adds horizontal start/end padding and pads the
 * contents away from the system bar insets, except for the bottom inset.
 */
@Composable
private fun rememberAppBarInsetsPaddingValues(): PaddingValues {
    // The 4dp extras are added to the start and end insets; the bottom inset is left out.
    return rememberInsetsPaddingValues(
        insets = LocalWindowInsets.current.systemBars,
        applyBottom = false,
        additionalStart = AppBarHorizontalPadding,
        additionalEnd = AppBarHorizontalPadding
    )
}
