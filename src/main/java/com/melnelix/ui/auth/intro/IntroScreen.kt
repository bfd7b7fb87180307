package com.melnelix.ui.auth.intro

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.insets.systemBarsPadding
import com.melnelix.ui.auth.components.AuthBackground
import com.melnelix.ui.auth.components.AuthButton
import com.melnelix.ui.auth.components.AuthHeader
import com.melnelix.ui.common.util.localizeResource

/**
 * Intro screen with the app header, a welcome title and the login button
 *
 * @param onOpenSignIn callback for when the user taps on the login button
 * @param onOpenRegistration callback for opening registration; currently not triggered by any button
 */
@Composable
fun IntroScreen(
    onOpenSignIn: () -> Unit,
    onOpenRegistration: () -> Unit,
    loading: Boolean,
    modifier: Modifier = Modifier,
) {
    // Emitted before the Column so it draws underneath the content; it is outside the
    // systemBarsPadding, so it is not inset by the system bars.
    AuthBackground()

    // SpaceBetween with two children pins the header to the top and the footer to the bottom, with
    // the free space between them.
    Column(
        modifier = modifier
            .fillMaxSize()
            .systemBarsPadding(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 52dp is measured below the status bar inset applied by the outer Column.
            Spacer(modifier = Modifier.height(52.dp))
            AuthHeader(modifier = Modifier.width(130.dp))
        }

        IntroFooter(onOpenSignIn, onOpenRegistration, loading)
    }
}

/**
 * Intro Title: Welcome to X
 */
@Composable
private fun IntroTitle(
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val appName = context.getString(localizeResource(resName = "app_name"))
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val style = TextStyle(
            fontWeight = FontWeight.Bold,
            fontSize = 32.sp,
            textAlign = TextAlign.Center,
            lineHeight = 39.sp
        )
        Text(
            text = "Welcome to $appName",
            color = Color.White,
            style = style
        )
    }
}

/**
 * Intro Footer: Welcome to X + login button
 *
 * @param onOpenSignIn callback for when the user taps on the login button
 * @param onOpenRegistration callback for opening registration; currently not triggered by any button
 */
@Composable
private fun IntroFooter(
    onOpenSignIn: () -> Unit,
    onOpenRegistration: () -> Unit,
    loading: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title sits in the footer, so it stays just above the button at the bottom.
        IntroTitle()
        Spacer(modifier = Modifier.height(12.dp))

        // Login button
        val buttonColor = colorResource(localizeResource(resName = "intro_button_background"))
        // Padding comes after fillMaxWidth, so it insets the button inside the full width. On a
        // 360dp-wide screen the button is 296dp wide. The 56dp height is unaffected because the
        // padding is horizontal only.
        AuthButton(
            text = "Login",
            onClick = onOpenSignIn,
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 32.dp),
            loading = loading,
            backgroundColor = buttonColor,
        )
        // Together with the next spacer this leaves 48dp between the button and the bottom system
        // bar inset.
        Spacer(modifier = Modifier.height(24.dp))
        Spacer(modifier = Modifier.height(24.dp))
    }
}
