/*
 * Shows the logo image that localizeResource resolves for "modus_logo" at a fixed 150dp width.
 */
package com.melnelix.ui.auth.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnelix.ui.common.util.localizeResource

@Composable
fun AuthHeader(
    modifier: Modifier = Modifier
) {
    Image(
        painter = painterResource(localizeResource("modus_logo")),
        contentDescription = null,
        modifier = modifier
            .width(150.dp),
        contentScale = ContentScale.FillWidth
    )
}
