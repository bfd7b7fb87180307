/*
 * Draws a full-size, cropped auth-screen backdrop from the resource that localizeResource resolves
 * for "auth_background_img". A caller-chosen alpha can optionally tint it toward grayscale.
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
fun AuthBackground(
    modifier: Modifier = Modifier,
    alpha: Float = 0f,
) {
    Image(
        painter = painterResource(localizeResource("auth_background_img")),
        contentDescription = null,
        modifier = modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
        colorFilter = ColorFilter.tint(
            color = Color.Black.copy(alpha = alpha),
            blendMode = BlendMode.Color
        )
    )
}
