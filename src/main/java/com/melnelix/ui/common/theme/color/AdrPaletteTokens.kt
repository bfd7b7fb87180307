package com.melnelix.ui.common.theme.color

import androidx.compose.ui.graphics.Color

/**
 * Fixed palette colours that screens use directly, apart from the themeable [AdrColorScheme].
 */
object AdrPaletteTokens {
    val accentBlue = Color(0xFF217CBB)
    val darkTeal = Color(0xFF00727A)
    val lightTeal = Color(0xFF5FC4C9)
    val modusRed = Color(0xFFDA212C)
    val neutral25 = Color(0xFF8C8F93)
    val slateGray = Color(0xFF708090)
    val gray = Color(0xFF2E2E2E)
}
