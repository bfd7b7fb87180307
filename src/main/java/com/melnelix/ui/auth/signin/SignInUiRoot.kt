/*
 * Builds the sign-in screen in Compose. Two navigation controllers are remembered in the root and
 * shared with SignInNavHost: one holds the full-screen steps (username, password, recovery) and
 * the other holds dialogs. Connectivity is read on each recomposition, and any state but Available
 * swaps the step host for an offline notice, while the footer stays pinned to the bottom. The
 * username step pushes password or recovery entries that carry the typed username, and it pushes
 * the SSO dialog onto the separate dialog backstack. The footer and the offline text measure their
 * own layout to set padding below their baseline.
 */
package com.melnelix.ui.auth.signin

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.insets.systemBarsPadding
import com.melnelix.ui.auth.components.AuthBackground
import com.melnelix.ui.auth.components.AuthHeader
import com.melnelix.ui.auth.signin.password.PasswordScreen
import com.melnelix.ui.auth.signin.recovery.RecoveryScreen
import com.melnelix.ui.auth.signin.sso.SsoConfigurationsDialog
import com.melnelix.ui.auth.signin.username.UsernameScreen
import com.melnelix.ui.common.R
import com.melnelix.ui.common.util.ConnectionState
import com.melnelix.ui.common.util.connectivityState
import dev.olshevski.navigation.reimagined.DialogNavHost
import dev.olshevski.navigation.reimagined.NavBackHandler
import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.NavHost
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop
import dev.olshevski.navigation.reimagined.popUpTo
import dev.olshevski.navigation.reimagined.rememberNavController

/**
 * Hosts the sign-in flow when connected and an offline message otherwise. SSO configurations are
 * picked in a dialog, and onSsoSignIn gets the chosen URL once that dialog has been popped.
 */
@Composable
fun SignInUiRoot(
    onSignInComplete: (downloadAllContentEnabled: Boolean?) -> Unit,
    onOpenLegacyApp: () -> Unit,
    onSsoSignIn: (url: String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The backstack starts with Username, so the flow always opens on the username step, and
    // remembering it keeps the stack across recompositions.
    val navController = rememberNavController<SignInRouting>(
        SignInRouting.Username
    )

    // With an empty initial backstack no dialog shows until a screen navigates to one, and popping
    // the only entry hides it again.
    val dialogNavController = rememberNavController<SignInDialogRouting>(initialBackstack = emptyList())
    // Ties the system back button to the step backstack only, since the dialog backstack gets no
    // handler here.
    NavBackHandler(navController)

    AuthBackground(alpha = 0.5f)

    val connection by connectivityState()
    // Only the Available instance counts as connected, compared by reference, so every other
    // connection state shows the offline message.
    val isConnected = connection === ConnectionState.Available
    DialogNavHost(
        controller = dialogNavController
    ) { destination ->
        when (destination) {
            is SignInDialogRouting.SsoConfigurations -> {
                // Both dismissing and selecting pop the dialog, and the root's modifier is applied
                // here as well as to the Box below.
                SsoConfigurationsDialog(
                    configurations = destination.configurationsList,
                    onDismissRequest = { dialogNavController.pop() },
                    onSsoSelected = {
                        // The dialog is popped before the url is passed on.
                        dialogNavController.pop()
                        onSsoSignIn(it.url)
                    },
                    modifier = modifier
                )
            }
        }
    }

    // Stacks two full-size columns: centered content, and a footer column drawn over it and
    // aligned to the bottom.
    Box(
        modifier = modifier
            .fillMaxSize()
            .systemBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AuthHeader()
            // The step host leaves composition while offline, but navController lives in this
            // function, so the backstack survives and the same step returns on reconnect.
            if (isConnected) {
                SignInNavHost(
                    controller = navController,
                    dialogController = dialogNavController,
                    onSignInComplete = onSignInComplete
                )
            } else {
                OfflineMessage()
            }
        }

        // Because this column also fills the Box, the footer can overlap the centered content on
        // short screens.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SignInFooter()
            // Adds 16 dp under the footer on top of the system bar padding.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Maps each step destination to its screen. Callbacks push, pop or rewind the same controller, and
 * only the username step touches the dialog controller.
 */
@Composable
private fun SignInNavHost(
    controller: NavController<SignInRouting>,
    dialogController: NavController<SignInDialogRouting>,
    onSignInComplete: (downloadAllContentEnabled: Boolean?) -> Unit,
    modifier: Modifier = Modifier
) = NavHost(controller = controller) { destination ->
    when (destination) {
        // Username is an object and is matched by equality, while the steps that carry a username
        // are matched by type.
        SignInRouting.Username -> {
            UsernameScreen(
                onOpenPassword = { username ->
                    controller.navigate(SignInRouting.Password(username))
                },
                onOpenSso = {},
                onOpenRecovery = { username ->
                    controller.navigate(SignInRouting.Recovery(username))
                },
                onOpenSsoConfigurations = { configurations ->
                    dialogController.navigate(SignInDialogRouting.SsoConfigurations(configurations))
                },
                modifier = modifier
            )
        }

        is SignInRouting.Password -> {
            PasswordScreen(
                username = destination.username,
                onSignInComplete = onSignInComplete,
                onOpenVerification = {},
                onOpenRecovery = {
                    controller.navigate(SignInRouting.Recovery(destination.username))
                },
                onReturnToUsername = {
                    controller.popUpTo {
                        // Rewinds the backstack to the Username entry, dropping any password or
                        // recovery entries above it.
                        it == SignInRouting.Username
                    }
                },
                modifier = modifier
            )
        }

        is SignInRouting.Recovery -> {
            // Pops one entry, so recovery returns to whichever step pushed it, username or
            // password.
            RecoveryScreen(
                username = destination.username,
                onNavigateUp = {
                    controller.pop()
                },
                modifier = modifier
            )
        }

        else -> {}
    }
}

@Composable
private fun SignInFooter(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        // Holds the pixel distance from the first baseline to the bottom of the text. It is 0 on
        // first composition, and the layout callback then sets it, which causes one more
        // recomposition.
        var textHeight by remember { mutableStateOf(0f) }
        // Example: a 40 px tall layout with its first baseline at 30 px gives 10 px, which is 5 dp
        // at density 2.
        val textAlignLineTop = with(LocalDensity.current) { textHeight.toDp() }
        // Padding from the baseline to the bottom is set to that same descent, and the Row aligns
        // its children by their bottom edges.
        Text(
            modifier = Modifier.paddingFromBaseline(bottom = textAlignLineTop),
            text = "Powered by",
            style = TextStyle(
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                color = Color(0xFFAAAAAA),
                lineHeight = 30.sp
            ),
            onTextLayout = { textLayoutResult: TextLayoutResult ->
                textHeight = textLayoutResult.size.height - textLayoutResult.firstBaseline
            }
        )
        Spacer(modifier = Modifier.width(5.dp))
        // Because padding comes after size, the bottom inset is taken out of the fixed 10.5 dp
        // height, and FillBounds stretches the logo into the remaining space.
        Image(
            painter = painterResource(R.drawable.modus_logo),
            contentDescription = null,
            modifier = Modifier
                .size(
                    width = 40.dp,
                    height = 10.5.dp
                )
                .padding(bottom = textAlignLineTop),
            contentScale = ContentScale.FillBounds
        )
    }
}

@Composable
private fun OfflineMessage(modifier: Modifier = Modifier) {
    // The spacer is emitted into the caller's Column, so it adds 25 dp between the header and the
    // row.
    Spacer(modifier = Modifier.height(25.dp))
    Row(
        modifier = modifier
            .padding(horizontal = 50.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Uses the same baseline measurement as the footer, but the row centers vertically, so the
        // padding only adds space beneath the text.
        var textHeight by remember { mutableStateOf(0f) }
        val textAlignLineTop = with(LocalDensity.current) { textHeight.toDp() }
        // The text wraps within the 50 dp side padding, and each line is centered.
        Text(
            modifier = Modifier.paddingFromBaseline(bottom = textAlignLineTop),
            text = "Please Connect To Wifi To Continue",
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                color = Color(0xFFAAAAAA),
                lineHeight = 30.sp
            ),
            onTextLayout = { textLayoutResult: TextLayoutResult ->
                textHeight = textLayoutResult.size.height - textLayoutResult.firstBaseline
            }
        )
    }
}
