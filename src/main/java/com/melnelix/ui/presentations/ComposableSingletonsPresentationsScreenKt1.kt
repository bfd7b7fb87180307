/*
 * Holds one stored composable that draws white text in the theme's h5 style.
 */
package com.melnelix.ui.presentations

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The lambda is a var, so module code can swap it at runtime.
 */
object ComposableSingletonsPresentationsScreenKt {
    // Title text shown in the presentations toolbar
    internal var lambda_1: @Composable () -> Unit = {
        Text(
            text = "Presentations",
            color = Color.White,
            style = MaterialTheme.typography.h5
        )
    }
}
