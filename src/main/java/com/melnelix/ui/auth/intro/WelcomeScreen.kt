/*
 * Draws the welcome step of the sign-in intro: a background, then a scrollable, centered column
 * with a logo, a welcome image, a title, a description and a button. Both the title and the
 * description insert the app name. The images, the button colour and the app name are looked up by
 * string key through localizeResource. The screen keeps only its scroll position, and its one
 * outward effect is handing onGoToHighlights to AuthButton.
 */
package com.melnelix.ui.auth.intro

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnelix.ui.auth.components.AuthButton
import com.melnelix.ui.auth.components.IntroBackground
import com.melnelix.ui.common.util.localizeResource

/**
 * The caller's modifier is applied to the Column first, ahead of the scroll and the padding.
 * onGoToHighlights is passed only to AuthButton.
 */
@Composable
fun WelcomeScreen(modifier: Modifier = Modifier, onGoToHighlights: () -> Unit) {
    // IntroBackground is emitted as a separate node before the Column, so the two are siblings in
    // the caller's layout and the parent decides how they overlap.
    IntroBackground()
    // Scroll comes before fillMaxSize and padding in the chain, so content taller than the screen
    // can scroll; the 100dp bottom padding leaves space below the button.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .fillMaxSize()
            .padding(start = 20.dp, top = 60.dp, end = 20.dp, bottom = 100.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Logo of modus
        Image(
            painter = painterResource(id = localizeResource("modus_icon")),
            contentDescription = null,
            modifier = Modifier.size(
                width = 140.dp,
                height = 20.dp
            ),
            contentScale = ContentScale.Fit,

        )

        Spacer(modifier = Modifier.height(40.dp))

        // Welcome image
        Image(
            painter = painterResource(id = localizeResource("welcome_img")),
            contentDescription = null,
            modifier = Modifier.size(
                width = 100.dp,
                height = 160.dp
            ),
            contentScale = ContentScale.FillBounds
        )

        Spacer(modifier = Modifier.height(30.dp))

        // Welcome title with the app name
        WelcomeTitle()

        Spacer(Modifier.height(8.dp))

        // Welcome Description
        WelcomeDescription()

        Spacer(modifier = Modifier.weight(1f))

        AuthButton(
            "Let's get started",
            onGoToHighlights,
            Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 32.dp),
            backgroundColor = colorResource(localizeResource("intro_button_background"))
        )
    }
}

/**
 * Shows the greeting above the app name, centred, in bold white text.
 */
@Composable
private fun WelcomeTitle(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        val style = TextStyle(
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 30.sp
        )

        // Reads the app name through the current Context, using the id that localizeResource
        // returns for the key; this runs each time the composable runs.
        val appName = LocalContext.current.getString(localizeResource("app_name"))

        // The embedded newline puts the app name on its own line beneath "Welcome to".
        Text(
            text = "Welcome to \n$appName",
            color = Color.White,
            textAlign = TextAlign.Center,
            style = style,
        )
    }
}

/**
 * Shows the intro paragraph in white, centred by the style's textAlign rather than by a Text
 * parameter.
 */
@Composable
private fun WelcomeDescription(modifier: Modifier = Modifier) {

    val appName = LocalContext.current.getString(localizeResource("app_name"))

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        val style = TextStyle(
            fontSize = 17.sp,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp
        )

        // Two string literals are joined with +, and only the second one mentions the app name.
        Text(
            text = "Easily access, organize and share your company's most up-to-date information to create meaningful engagement with your prospects and customers. " +
                    "We'll take you through a few things to ensure you get the most out of your $appName experience.",
            color = Color.White,
            style = style,
        )
    }
}
