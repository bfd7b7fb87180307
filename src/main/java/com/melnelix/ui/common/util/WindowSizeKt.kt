/*
 * Measures the activity's current window in pixels, converts it to dp with the composition's
 * density and classifies its width as a WindowSize; reading LocalWindowSize throws unless a value
 * is provided.
 */
package com.melnelix.ui.common.util

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.window.layout.WindowMetricsCalculator

@Composable
private fun rememberWindowSize(activity: Activity): Size {
    val configuration = LocalConfiguration.current

    // The window metrics are cached and recalculated whenever the configuration changes.
    val windowMetrics = remember(configuration) {
        WindowMetricsCalculator.getOrCreate()
            .computeCurrentWindowMetrics(activity)
    }

    // These bounds are in pixels, not dp.
    return windowMetrics.bounds.toComposeRect().size
}

val LocalWindowSize = compositionLocalOf<WindowSize> {
    error("LocalWindowSize not provided.")
}

@Composable
fun Activity.rememberWindowSizeClass(): WindowSize {
    val size = rememberWindowSize(this)
    val density = LocalDensity.current
    // For example, a window 1080px wide at density 3.0 becomes 360dp, which is Compact.
    val dpSize = with(density) { size.toDpSize() }

    return WindowSize.fromWindowDpSize(dpSize)
}
