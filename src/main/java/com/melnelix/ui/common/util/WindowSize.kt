/*
 * Classifies a window by its width alone and ignores the height in the DpSize.
 */
package com.melnelix.ui.common.util

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * Width classes of the current window.
 */
enum class WindowSize {
    Compact, Medium, Expanded;

    companion object {
        fun fromWindowDpSize(windowDpSize: DpSize): WindowSize {
            // Only negative widths are rejected, so a zero width is Compact.
            if (windowDpSize.width < 0.dp) {
                throw IllegalArgumentException("Dp value cannot be negative")
            }
            // The upper bounds are exclusive: 599dp is Compact, 600dp is Medium and 840dp is
            // Expanded.
            return when {
                windowDpSize.width < 600.dp -> Compact
                windowDpSize.width < 840.dp -> Medium
                else -> Expanded
            }
        }
    }
}
