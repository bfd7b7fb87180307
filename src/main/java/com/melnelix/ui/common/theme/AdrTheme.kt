/*
 * Gives composables one entry point to theme values, each read through a getter at call time from
 * the nearest enclosing provider.
 */
package com.melnelix.ui.common.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import com.melnelix.ui.common.theme.color.AdrColorScheme
import com.melnelix.ui.common.theme.color.LocalAdrColorScheme

object AdrTheme {
    val colorScheme: AdrColorScheme
        /**
         * Read from the composition local, so it follows the nearest provider of
         * LocalAdrColorScheme.
         */
        @Composable
        @ReadOnlyComposable
        get() = LocalAdrColorScheme.current

    /**
     * Typography and shapes are delegated to MaterialTheme, so they follow the enclosing
     * MaterialTheme, not LocalAdrColorScheme.
     */
    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.typography

    val shapes: Shapes
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.shapes
}
