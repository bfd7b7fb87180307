/*
 * Defines the app's Material typography from one bundled font family. Six font resources cover
 * regular, medium and bold weights, each upright and italic. The headings, body and subtitle
 * styles are all set in that family. Styles not passed here keep Material's defaults but take
 * `defaultFontFamily`.
 */
package com.melnelix.ui.common.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.unit.sp

import com.melnelix.ui.common.R

/**
 * Font defaults to normal weight and upright style, so the first entry serves plain text. Compose
 * picks the listed font closest to a requested weight and style, so a weight not listed here, such
 * as SemiBold, maps to a nearby one.
 */
private val HelveticaNowFontFamily = FontFamily(
    Font(R.font.helvetica_now_display_regular),
    Font(R.font.helvetica_now_display_italic, style = FontStyle.Italic),
    Font(R.font.helvetica_now_display_medium, weight = FontWeight.Medium),
    Font(
        R.font.helvetica_now_display_medium_italic,
        weight = FontWeight.Medium,
        style = FontStyle.Italic
    ),
    Font(R.font.helvetica_now_display_bold, weight = FontWeight.Bold),
    Font(
        R.font.helvetica_now_display_bold_italic,
        weight = FontWeight.Bold,
        style = FontStyle.Italic
    ),
)

/**
 * Headings run from 28sp down to 12sp, all bold, with line heights about 1.2 to 1.3 times the size
 * (h1: 36/28 ≈ 1.29). body2 keeps body1's 24sp line height at a smaller 14sp. subtitle2 alone adds
 * letter spacing: 0.7sp at 14sp, or 0.05em. Every style here names the family itself, so
 * `defaultFontFamily` only reaches caption, button and overline.
 */
val AdrTypography = Typography(
    defaultFontFamily = HelveticaNowFontFamily,

    h1 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 28.sp,
        lineHeight = 36.sp,
        fontFamily = HelveticaNowFontFamily
    ),
    h2 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 24.sp,
        lineHeight = 30.sp,
        fontFamily = HelveticaNowFontFamily
    ),
    h3 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 18.sp,
        lineHeight = 23.sp,
        fontFamily = HelveticaNowFontFamily
    ),
    h4 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp,
        lineHeight = 19.sp,
        fontFamily = HelveticaNowFontFamily
    ),
    h5 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 14.sp,
        lineHeight = 18.sp,
        fontFamily = HelveticaNowFontFamily
    ),
    h6 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 12.sp,
        lineHeight = 14.sp,
        fontFamily = HelveticaNowFontFamily
    ),

    // Body text
    body1 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 24.sp,
        fontFamily = HelveticaNowFontFamily
    ),
    body2 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        lineHeight = 24.sp,
        fontFamily = HelveticaNowFontFamily
    ),

    // Subtitle
    subtitle1 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 22.sp,
        fontFamily = HelveticaNowFontFamily
    ),
    subtitle2 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 14.sp,
        lineHeight = 21.sp,
        letterSpacing = 0.7.sp,
        fontFamily = HelveticaNowFontFamily
    )
)
