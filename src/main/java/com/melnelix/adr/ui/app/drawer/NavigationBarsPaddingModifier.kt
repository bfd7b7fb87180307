/*
 * Builds a composable Modifier extension that pads its receiver by the navigation-bar window
 * insets on whichever of start, end and bottom the flags select; the top edge is never padded.
 */
package com.melnelix.adr.ui.app.drawer

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

fun navigationBarsPaddingModifier(
    start: Boolean,
    end: Boolean,
    bottom: Boolean,
): @Composable Modifier.() -> Modifier = {
        padding(
            rememberInsetsPaddingValues(
                insets = LocalWindowInsets.current.navigationBars,
                applyStart = start,
                applyEnd = end,
                applyBottom = bottom,
            )
        )
    }
