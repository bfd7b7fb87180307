/*
 * Shows a centered prompt that asks whether to download all content, drawn over a half-transparent
 * auth background. The two callbacks are the only way out: the filled button calls onSkipDownload
 * and the tappable line of text under it calls onDownloadEverything. The screen keeps no state of
 * its own and runs nothing until one of them is tapped.
 */
package com.melnelix.ui.auth.download.options

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
 * Skip download screen
 */
@Composable
fun SkipDownloadScreen(
    onDownloadEverything: () -> Unit,
    onSkipDownload: () -> Unit,
    modifier: Modifier = Modifier,
) {

    // No layout wraps the background and the column, so both are placed directly in the caller's
    // layout, and that layout decides how they sit relative to each other.
    AuthBackground(
        alpha = 0.5f
    )

    // The caller's modifier is applied only to this column, not to the background, and the 50dp
    // side padding narrows every child inside it.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 50.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "Would you like to download all of your content?",
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h2
        )

        Spacer(Modifier.height(12.dp))
        // The block is centered as a whole, but its lines stay left-aligned so the bullets line
        // up, and the double newline puts a blank line between them.
        Text(
            text = "• Your content will not download to your device.\n\n• You can’t view content without WiFi or cellular data.",
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = Color.White,
            textAlign = TextAlign.Left,
            style = MaterialTheme.typography.body1
        )
        Spacer(Modifier.height(30.dp))

        // Image
        Image(
            painter = painterResource(id = R.drawable.skip_files_download),
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = 35.dp),
            contentScale = ContentScale.FillBounds,
        )


        // With the image's 35dp bottom padding, this gives 65dp between the image and the button.
        Spacer(Modifier.height(30.dp))

        // Only the background colour is overridden, and the other button colours keep their
        // defaults.
        val colors = ButtonDefaults.buttonColors(
            backgroundColor = AdrTheme.colorScheme.secondary
        )
        Button(
            onClick = { onSkipDownload() },
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            colors = colors,
            content = {
                Text(
                    text = "Skip Download",
                    color = Color.White
                )
            }
        )

        Spacer(Modifier.height(12.dp))
        // With fillMaxWidth, the whole row responds to taps, not just the words.
        Text(
            text = "Nevermind, I want to download my content",
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onDownloadEverything() },
            textAlign = TextAlign.Center,
            style = AdrTheme.typography.body1.copy(color = Color.White)
        )

    }


}
