/*
 * Stateless red strip with an info icon and fixed white text in one row. It takes no input;
 * whoever calls it decides when it appears.
 */
package com.melnelix.ui.common.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnelix.ui.common.R
import com.melnelix.ui.common.theme.color.AdrPaletteTokens

/**
 * Full-width banner telling the user that the device is offline.
 */
@Composable
fun OfflineWarningMessage(modifier: Modifier = Modifier) {
    // Modifier order matters: background comes before padding, so the red also fills the 16dp and
    // 8dp padding; with the order reversed, the padding would stay uncoloured.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(AdrPaletteTokens.modusRed)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so accessibility services skip the icon and read only the
        // text that follows.
        Icon(
            painter = painterResource(R.drawable.ic_info),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = Color.White
        )
        // 8dp separates the 16dp icon from the text.
        Spacer(Modifier.width(8.dp))
        // If the text is longer than the row allows, it wraps inside the row, and the icon stays
        // vertically centred against it.
        Text(
            text = "You are offline. Some content and settings are unavailable.",
            color = Color.White,
            style = MaterialTheme.typography.body2
        )
    }
}
