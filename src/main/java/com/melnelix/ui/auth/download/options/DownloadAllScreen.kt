/*
 * Shows a full-screen prompt asking the user whether to download all their content for offline
 * use, or to download it as they go. The screen keeps no state of its own. The filled button calls
 * onDownloadEverything, and the centered text below it calls onSkipDownload, so the caller decides
 * what each choice does.
 */
package com.melnelix.ui.auth.download.options

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
fun DownloadAllScreen(
    onDownloadEverything: () -> Unit,
    onSkipDownload: () -> Unit,
    modifier: Modifier = Modifier
){
    // This is emitted before and outside the Column, so neither the caller's modifier nor the 50
    // dp side padding affects it.
    AuthBackground(alpha = 0.5f)

    // fillMaxSize gives Arrangement.Center the whole screen height to work with, so the content
    // group sits vertically centered.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 50.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "Would you like to download all of your content?",
            modifier = Modifier.align( Alignment.CenterHorizontally ),
            color = Color.White,
            style = MaterialTheme.typography.h2,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(12.dp))

        // The "\n\n" separators leave a blank line between bullets, and TextAlign.Left keeps each
        // wrapped bullet flush left even though the block itself is centered.
        Text(
            text = "\u2022 All assets will be stored locally for offline use. \n\n\u2022 Assets that require internet like websites, will not be supported for offline use.\n\n\u2022 WiFi is recommended",
            modifier = Modifier.align( Alignment.CenterHorizontally ),
            color = Color.White,
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Left
        )

        Spacer(modifier = Modifier.height(30.dp))

        // A null contentDescription means screen readers skip the image. Its 35 dp bottom padding
        // plus the next 30 dp spacer leave 65 dp of space above the button.
        Image(
            painter = painterResource(
                id = R.drawable.files_download
            ),
            contentDescription = null,
            modifier = Modifier.padding(
                bottom = 35.dp
            ),
            contentScale = ContentScale.FillBounds
        )

        Spacer(modifier = Modifier.height(30.dp))

        // fillMaxWidth stretches the button across the column, which is the screen width minus 50
        // dp on each side.
        Button(
            onClick = {
                onDownloadEverything()
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = AdrTheme.colorScheme.secondary
            ),
        ){
            Text(
                "Yes, I want to download all my content",
                style = AdrTheme.typography.h4
            )
        }

        Spacer(modifier = Modifier.height(12.dp))

        // Making the full-width row clickable means a tap anywhere across it, not just on the
        // glyphs, triggers onSkipDownload.
        Text(
            text = "I want to download my content as I go",
            modifier = Modifier
                .fillMaxWidth().clickable { onSkipDownload() },
            style = AdrTheme.typography.body1.copy(color = Color.White),
            textAlign = TextAlign.Center
        )
    }
}
