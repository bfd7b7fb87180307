/*
 * Renders a localized background image that fills and crops to its parent, with an optional tint
 * whose strength the caller sets through tintAlpha.
 */
package com.melnelix.ui.auth.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import com.melnelix.ui.common.util.localizeResource

@Composable
internal fun IntroBackground(modifier: Modifier = Modifier, tintAlpha: Float = 0.0f) {
    // BlendMode.Color keeps the image's brightness but takes black's zero saturation. So tintAlpha
    // 0 leaves the colours unchanged, 1 shows the image in grayscale, and values in between fade
    // the colour out.
    Image(
        painter = painterResource(localizeResource("story_main_container")),
        contentDescription = null,
        contentScale = ContentScale.Crop,
        colorFilter = ColorFilter.tint(color = Color.Black.copy(alpha = tintAlpha), blendMode = BlendMode.Color),
        modifier = modifier.fillMaxSize(),
    )
}
