package com.melnelix.ui.auth.intro

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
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

import com.google.accompanist.insets.statusBarsPadding

import com.melnelix.ui.auth.components.AuthButton
import com.melnelix.ui.auth.components.IntroBackground
import com.melnelix.ui.common.util.localizeResource

/**
 * Composable screen that displays the "All Set" completion screen.
 *
 * The screen features:
 * - [IntroBackground] for consistent visual styling with other onboarding screens
 * - App logo at the top
 * - Illustration image
 * - "All Set" headline
 * - Encouraging description text
 * - "Start Using [App Name]" button
 *
 * @param modifier [Modifier] for the root layout, defaults to [Modifier]
 * @param onStartUsingApp Callback invoked when the user taps the "Start Using" button
 */
@Composable
fun AllSetScreen(
    modifier: Modifier = Modifier,
    onStartUsingApp: () -> Unit
) {
    val ctx = LocalContext.current
    // The name is read once and shared by the description and the button, so both show the same
    // text.
    val appName = ctx.getString(
        localizeResource("app_name")
    )

    // This is emitted outside the Column, so neither the status-bar inset nor the fixed padding
    // applies to it.
    IntroBackground()

    // The status-bar inset is applied first, so the fixed 10 dp top padding starts below the
    // status bar. The 100 dp bottom padding keeps the button that far above the bottom edge.
    Column(
        modifier = modifier
            .statusBarsPadding()
            .fillMaxSize()
            .padding(top = 10.dp, start = 20.dp, end = 20.dp, bottom = 100.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fit scales the logo to lie within 140×20 dp without distortion, which may leave empty
        // space. A null description keeps it out of accessibility services.
        Image(
            painter = painterResource(id = localizeResource("modus_icon") ),
            contentDescription = null,
            modifier = Modifier.size(width = 140.dp, height = 20.dp),
            contentScale = ContentScale.Fit
        )

        Spacer(Modifier.height(40.dp))

        // Crop fills the whole 144×204 dp box and cuts off whatever overflows it.
        Image(
            painter = painterResource(id = localizeResource("all_set_img") ),
            contentDescription = null,
            modifier = Modifier.size(width = 144.dp, height = 204.dp),
            contentScale = ContentScale.Crop
        )

        Spacer(Modifier.height(30.dp))

        AllSetTitle()

        Spacer(Modifier.height(30.dp))

        AllSetDescription(appName = appName)

        // Push button to the bottom
        Spacer(Modifier.weight(1f))

        // Only the app name in this label comes from resources; the rest of the text is a fixed
        // English string. Padding after fillMaxWidth shrinks the button by 32 dp on each side
        // inside the column's own 20 dp padding.
        AuthButton(
            text = "Start Using $appName",
            onClick = onStartUsingApp,
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 32.dp),
            backgroundColor = colorResource(id = localizeResource("intro_button_background") )
        )
    }
}

/**
 * Displays the "All Set" headline for the completion screen.
 *
 * Centered with large bold text.
 *
 * @param modifier [Modifier] for the root layout, defaults to [Modifier]
 */
@Composable
private fun AllSetTitle(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "You’re all set!",
            color = Color.White,
            style = TextStyle(
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 30.sp
            )
        )
    }
}

/**
 * Displays an encouraging description text on the completion screen.
 *
 * Provides motivational messaging about creating meaningful engagements
 * and driving sales growth with the app.
 *
 * @param modifier [Modifier] for the root layout, defaults to [Modifier]
 * @param appName The app name used to personalize the message
 */
@Composable
private fun AllSetDescription(
    appName: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The text wraps inside the column, and TextAlign.Center centers each wrapped line.
        Text(
            text = "Now go create meaningful engagements with customers, advance deals, and drive sales growth with $appName!",
            color = Color.White,
            style = TextStyle(
                fontSize = 17.sp,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp
            )
        )
    }
}
