/*
 * Static screen with no input, state or callbacks: a dimmed background, then a column holding the
 * header, a heading and an explanation, all centred in white.
 */
package com.melnelix.ui.auth.registration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.systemBarsPadding
import com.melnelix.ui.auth.components.AuthBackground
import com.melnelix.ui.auth.components.AuthHeader
import com.melnelix.ui.common.util.localizeResource

/**
 * Accounts are created by the user's organisation, not in the app, so this screen tells the user
 * how to get one. System back returns to the intro.
 */
@Composable
fun RegistrationScreen(
    modifier: Modifier = Modifier,
) {
    // The app name is looked up by resource name through localizeResource and then read as a
    // string, and it is the only variable part of the heading.
    val appName = stringResource(localizeResource(resName = "app_name"))
    // The background gets half opacity; it is emitted before the Column that carries the text.
    AuthBackground(alpha = 0.5f)
    // systemBarsPadding keeps the text clear of the status and navigation bars, the 50dp side
    // padding narrows the lines, and Arrangement.Center centres the whole block vertically.
    Column(
        modifier = modifier
            .fillMaxSize()
            .systemBarsPadding()
            .padding(horizontal = 50.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header is held to 130dp wide, with 32dp of space below it before the heading.
        AuthHeader(modifier = Modifier.width(130.dp))
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = "Create your $appName account",
            color = Color.White,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h2
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The two string parts join into one paragraph; TextAlign.Center centres each wrapped line
        // within the padded width.
        Text(
            text = "Accounts are set up by your organisation. Ask your administrator for an " +
                "invitation, then log in with the e-mail address it was sent to.",
            color = Color.White,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )
    }
}
