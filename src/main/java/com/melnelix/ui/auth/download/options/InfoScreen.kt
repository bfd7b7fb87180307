/*
 * Renders a full-screen prompt asking whether to download all content up front or fetch it as
 * needed. The caller supplies both choices as callbacks: the primary button runs
 * onDownloadEverything and the tappable text under it runs onSkipDownload. The screen keeps no
 * state of its own. A centered Column stacks a heading, a bulleted explanation, an illustration
 * and then the two choices.
 */
package com.melnelix.ui.auth.download.options

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.melnelix.ui.auth.components.AuthBackground
import com.melnelix.ui.common.R
import com.melnelix.ui.common.theme.AdrTheme

/**
 * The caller's modifier is applied only to the Column, not to the background.
 */
@Composable
internal fun InfoScreen(
    onDownloadEverything: () -> Unit,
    onSkipDownload: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Emitted as a sibling ahead of the Column, so the parent layout decides how the two stack.
    AuthBackground(alpha = 0.5f)
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 50.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "Would you like to download all of your content?",
            modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h2
        )
        Spacer(modifier = Modifier.height(12.dp))

        // Left alignment keeps both bullet lines flush left, while align still centers the text
        // block itself within the Column.
        Text(
            text = "• Best option for sales reps on the go who don’t always have " +
                    "an internet connection.\n\n" +
                    "• WiFi is recommended",
            modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
            color = Color.White,
            textAlign = TextAlign.Left,
            style = MaterialTheme.typography.body1
        )

        Spacer(modifier = Modifier.height(30.dp))

        // A null contentDescription marks the image as decorative for accessibility services.
        // FillBounds stretches it to its measured size without keeping its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.wifi_download),
            contentDescription = null,
            modifier = Modifier.padding(bottom = 35.dp),
            contentScale = ContentScale.FillBounds
        )

        // Together with the image's 35dp bottom padding, this leaves a 65dp gap above the button.
        Spacer(modifier = Modifier.height(30.dp))

        // The label's style is copied with black text so it reads against the secondary-colored
        // button.
        Button(
            onClick = { onDownloadEverything() },
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            colors = ButtonDefaults.buttonColors(AdrTheme.colorScheme.secondary),
            content = {
                Text(
                    text = "Download everything",
                    style = AdrTheme.typography.button.copy(Color.Black)
                )
            }
        )

        Spacer(modifier = Modifier.height(12.dp))

        // fillMaxWidth makes the whole row tappable, not just the glyphs.
        Text(
            text = "I want to download my content as I go",
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onSkipDownload() },
            textAlign = TextAlign.Center,
            style = AdrTheme.typography.body1.copy(Color.White)
        )
    }
}
